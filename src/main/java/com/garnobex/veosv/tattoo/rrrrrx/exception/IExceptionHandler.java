/*
 * Defines a hook that converts any Throwable into an RxException.
 */
package com.garnobex.veosv.tattoo.rrrrrx.exception;

public interface IExceptionHandler {
    RxException handleException(Throwable throwable);

}

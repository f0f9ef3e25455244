/*
 * Exception that keeps the original throwable as its cause and carries an integer code beside it.
 */
package com.garnobex.veosv.tattoo.rrrrrx.exception;

/**
 * A throwable with an error code, as RxExceptionHandler hands it out.
 */
public class RxException extends Exception {
    private final int code;

    public RxException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

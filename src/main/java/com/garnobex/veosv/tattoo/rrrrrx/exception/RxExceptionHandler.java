/*
 * Routes throwables to a single IExceptionHandler kept in a static field; setExceptionHandler
 * replaces it, and until one is set handleException wraps the throwable in an RxException with -1.
 */
package com.garnobex.veosv.tattoo.rrrrrx.exception;

import androidx.annotation.NonNull;

public final class RxExceptionHandler {
    private static IExceptionHandler sIExceptionHandler;

    public static void setExceptionHandler(@NonNull IExceptionHandler exceptionHandler) {
        sIExceptionHandler = exceptionHandler;
    }

    public static RxException handleException(Throwable throwable) {
        if (sIExceptionHandler != null)
            return sIExceptionHandler.handleException(throwable);
        else
            return new RxException(throwable, -1);
    }
}

package com.garnobex.veosv.tattoo.rrrrrx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garnobex.veosv.tattoo.rrrrrx.exception.RxException;
import com.garnobex.veosv.tattoo.rrrrrx.exception.RxExceptionHandler;

import org.junit.Test;

public class RxExceptionHandlerTest {

    @Test
    public void wrapsWithMinusOneUntilAHandlerIsSet() {
        Throwable cause = new IllegalStateException("boom");
        RxException plain = RxExceptionHandler.handleException(cause);
        assertSame(cause, plain.getCause());
        assertEquals(-1, plain.getCode());

        RxExceptionHandler.setExceptionHandler(throwable -> new RxException(throwable, 500));
        RxException handled = RxExceptionHandler.handleException(cause);
        assertSame(cause, handled.getCause());
        assertEquals(500, handled.getCode());
    }
}

/*
 * Thin subclass of the imagezoom library's touch view that only passes the XML constructor
 * through, so layouts can name this package.
 */
package com.garnobex.veosv.tattoo.stk.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The editor's photo: zooms and pans by touch (imagezoom library).
 */
public class ImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

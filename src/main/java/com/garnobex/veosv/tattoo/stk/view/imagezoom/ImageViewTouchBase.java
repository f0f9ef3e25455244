/*
 * Abstract pass-through of the imagezoom library's base view, keeping only the constructor used
 * when inflating from XML.
 */
package com.garnobex.veosv.tattoo.stk.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zooming image view's base; its DisplayType comes from the imagezoom library.
 */
public abstract class ImageViewTouchBase extends it.sephiroth.android.library.imagezoom.ImageViewTouchBase {

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Base for background steps that paint onto the edited photo. Subclasses draw in handleImage on a
 * copy of the input and get that copy back on the main thread in onPostResult. The input bitmap is
 * only read, never drawn on.
 */
package com.garnobex.veosv.tattoo.stk.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.garnobex.veosv.tattoo.asdf.PhotoEditActivityTEP;

/**
 * Draws onto a mutable copy of the main bitmap in the background. handleImage gets the inverse of
 * the photo view's matrix, which takes view coordinates to the photo's own pixels.
 */
public abstract class StickerTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private final PhotoEditActivityTEP activity;

    public StickerTask(PhotoEditActivityTEP activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        // A null input skips drawing, and onPostResult then receives null.
        if (params[0] == null) {
            return null;
        }
        // The copy is mutable ARGB_8888 because a Canvas can only wrap a mutable bitmap.
        Bitmap result = params[0].copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix inverse = new Matrix();
        activity.mainView.getImageViewMatrix().invert(inverse);
        handleImage(canvas, inverse);
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        onPostResult(result);
    }

    public abstract void handleImage(Canvas canvas, Matrix m);

    public abstract void onPostResult(Bitmap result);
}

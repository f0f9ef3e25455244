/*
 * Saves a finished image as a JPEG in the works folder and registers it with the system media
 * store.
 */
package com.garnobex.veosv.tattoo.vcbcvxbxc;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TEPBitmapUtil {

    /**
     * Writes the bitmap as a JPEG to MYPATH + name and enters it in the media store, so the
     * gallery lists it and the detail page can delete its row by path.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        File dir = new File(TEPConstants.MYPATH);
        if (!dir.exists()) {
            // mkdirs also creates the parent folder. If it cannot, opening the stream below fails
            // and the failure is logged.
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            TEPLogUtils.d("----saveBitmap--fail--" + e);
            // On a write failure the method returns before the media store insert, so no row is
            // added.
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}

/*
 * Resolves a Uri to a file path. A null Uri, any other scheme, or a content query with no row
 * gives null.
 */
package com.garnobex.veosv.tattoo.vcbcvxbxc;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a Uri into a file path: a file Uri gives its path, a content Uri the media store's DATA
 * column.
 */
public class TEPPathUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            // Only the DATA column is requested and read as column 0. A null cursor is allowed
            // because try-with-resources skips closing it.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return null;
    }
}

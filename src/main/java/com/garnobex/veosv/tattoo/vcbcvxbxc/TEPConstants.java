/*
 * Both paths are built once, when the class loads, from the external storage directory, so that
 * directory must be fixed before the first use.
 */
package com.garnobex.veosv.tattoo.vcbcvxbxc;

import android.os.Environment;

/**
 * The app's folder on external storage, and the folder of saved works inside it.
 */
public class TEPConstants {
    public static final String PARENT_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/TattooPhotoEditor";
    /**
     * Ends with "/", so a file name can be appended directly.
     */
    public static final String MYPATH = PARENT_PATH + "/MyCreation/";
}

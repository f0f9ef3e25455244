/*
 * getPhotoDirs reads the bundle flag on the caller's thread, runs queryDirs on the io scheduler
 * through RxJavaUtils, and hands the list to the callback on the main thread. RxLife ties the
 * subscription to the activity, so a result arriving after the activity is destroyed is not
 * delivered. A failing query only reaches the log, and the callback is then never called.
 */
package com.garnobex.veosv.tattoo.vcbcvxbxc;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.garnobex.veosv.tattoo.dsfasfe.TEPPhoto;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhotoDirectory;
import com.garnobex.veosv.tattoo.rrrrrx.rxjava.RxJavaUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the photos of the media store off the main thread and groups them by folder (bucket).
 */
public class TEPMediaStoreHelper {

    public interface PhotosResultCallback {
        void onResultCallback(List<TEPPhotoDirectory> dirs);
    }

    /**
     * Answers on the main thread with the folders, newest photo first; index 0 is a directory
     * holding all photos. GIFs are left out when the bundle's "show_gif" is false.
     */
    public static void getPhotoDirs(final FragmentActivity activity, Bundle args,
                                    final PhotosResultCallback resultCallback) {
        // Read before going async, so the background thread never touches the bundle. A missing
        // key counts as false, which hides GIFs.
        final boolean showGif = args.getBoolean("show_gif", false);
        RxJavaUtils.executeAsyncTask(new Function<Integer, List<TEPPhotoDirectory>>() {
            @Override
            public List<TEPPhotoDirectory> apply(Integer integer) {
                return queryDirs(activity, showGif);
            }
        }).as(RxLife.<List<TEPPhotoDirectory>>as(activity)).subscribe(new Consumer<List<TEPPhotoDirectory>>() {
            @Override
            public void accept(List<TEPPhotoDirectory> dirs) {
                resultCallback.onResultCallback(dirs);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                TEPLogUtils.d("----getPhotoDirs--fail--" + throwable);
            }
        });
    }

    private static List<TEPPhotoDirectory> queryDirs(FragmentActivity activity, boolean showGif) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        // When both are null every image is listed; otherwise the ? takes the MIME type from
        // selectionArgs.
        String selection = showGif ? null : MediaStore.Images.ImageColumns.MIME_TYPE + " != ?";
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        // Null until the first row arrives, so the cover of the all-photos entry is the newest
        // photo.
        TEPPhotoDirectory all = null;
        // LinkedHashMap keeps folders in the order they first appear. With the DATE_ADDED DESC
        // sort, that puts the folder of the newest photo first, and each folder's cover is its own
        // newest photo.
        Map<String, TEPPhotoDirectory> buckets = new LinkedHashMap<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once, and try-with-resources skips closing a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // One TEPPhoto object is shared between the all-photos list and its folder's list.
                TEPPhoto photo = new TEPPhoto(path);
                if (all == null) {
                    all = new TEPPhotoDirectory("All photos", path);
                }
                all.getPhotos().add(photo);
                TEPPhotoDirectory dir = buckets.get(cursor.getString(1));
                if (dir == null) {
                    dir = new TEPPhotoDirectory(cursor.getString(2), path);
                    buckets.put(cursor.getString(1), dir);
                }
                dir.getPhotos().add(photo);
            }
        }
        List<TEPPhotoDirectory> dirs = new ArrayList<>();
        // With no rows, an empty entry with a null cover is added, so index 0 always exists.
        dirs.add(all != null ? all : new TEPPhotoDirectory("All photos", null));
        dirs.addAll(buckets.values());
        return dirs;
    }
}

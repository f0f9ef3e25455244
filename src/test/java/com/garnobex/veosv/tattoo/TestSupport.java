/*
 * Each test calls host before building activities. jpeg and photo then put real image files on
 * disk, and idleUntil lets background work finish while the main looper advances in step.
 */
package com.garnobex.veosv.tattoo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

import butterknife.internal.DebouncingOnClickListener;

import host.media.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The tests' one helper: the host's parts (media store, a fixed external storage),
 * photo files, and waiting for work that ends on the main thread.
 */
public final class TestSupport {
    public static final File EXTERNAL = new File("target/external-storage").getAbsoluteFile();

    /**
     * Registers the media store stand-in and fixes external storage for the whole run, since the
     * app keeps its folders in constants.
     */
    public static void host() throws ReflectiveOperationException {
        // ButterKnife's click debounce flag is static; its re-enabling runnable is lost when
        // Robolectric resets the main looper between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // Set to true so the first click of each test is not swallowed by a debounce left over
        // from an earlier test.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        EXTERNAL.mkdirs();
        // The same absolute folder is used for every test, so paths held in constants stay valid
        // from one test to the next.
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static File jpeg(File file, int width, int height, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * A photo file entered in the media store as the system's scanner would.
     */
    public static File photo(File file, long dateAdded, String mimeType) throws IOException {
        // The image content is always 40 by 30 grey; tests vary only the file, the date and the
        // MIME type of the row.
        jpeg(file, 40, 30, Color.GRAY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
        // dateAdded is in seconds, like the column itself, and decides the newest-first order the
        // app reads back.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at least once, even if done is already true, and at most 500 times. Each turn
        // sleeps 10 ms of real time for worker threads and advances the looper 10 ms so
        // main-thread deliveries run. With () -> true it is one turn; a condition that never holds
        // gives up after about 5 s.
        for (int i = 0; i == 0 || i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Rechecks after the loop, so a timeout fails the test instead of passing silently.
        assertTrue("timed out", done.getAsBoolean());
    }
}

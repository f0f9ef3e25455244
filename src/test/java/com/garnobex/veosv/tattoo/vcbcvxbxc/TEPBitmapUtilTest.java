package com.garnobex.veosv.tattoo.vcbcvxbxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import com.garnobex.veosv.tattoo.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TEPBitmapUtilTest {

    @Test
    public void writesJpegUnderMyPathAndEntersItInTheMediaStore() throws Exception {
        TestSupport.host();
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        TEPBitmapUtil.saveBitmap(app, bitmap, "saved_test.jpg");

        String path = TEPConstants.MYPATH + "saved_test.jpg";
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(60, decoded.getWidth());
        assertEquals(40, decoded.getHeight());
        assertTrue(Color.red(decoded.getPixel(30, 20)) > 240);
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.ImageColumns.DATA + " = ?", new String[]{path}, null)) {
            assertEquals(1, cursor.getCount());
        }
    }
}

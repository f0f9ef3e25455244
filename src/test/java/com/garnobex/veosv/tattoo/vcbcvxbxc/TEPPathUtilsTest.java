package com.garnobex.veosv.tattoo.vcbcvxbxc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.garnobex.veosv.tattoo.TestSupport;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TEPPathUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
    }

    @Test
    public void fileUriGivesItsPath() {
        File file = new File(TestSupport.EXTERNAL, "crop/1.jpg");
        assertEquals(file.getAbsolutePath(), TEPPathUtils.getPath(app, Uri.fromFile(file)));
    }

    @Test
    public void contentUriGivesTheMediaStorePath() throws Exception {
        File file = new File(TestSupport.EXTERNAL, "DCIM/path_test.jpg");
        TestSupport.photo(file, 1, "image/jpeg");
        Uri row = Uri.parse("content://media/external/images/media/1");
        assertEquals(file.getAbsolutePath(), TEPPathUtils.getPath(app, row));
    }
}

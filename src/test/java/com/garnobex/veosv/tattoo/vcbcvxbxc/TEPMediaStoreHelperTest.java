package com.garnobex.veosv.tattoo.vcbcvxbxc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garnobex.veosv.tattoo.TestSupport;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhotoDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TEPMediaStoreHelperTest {

    @Test
    public void groupsPhotosByFolderWithAllPhotosFirstAndNoGif() throws Exception {
        TestSupport.host();
        File camera = new File(TestSupport.EXTERNAL, "DCIM/Camera");
        File shots = new File(TestSupport.EXTERNAL, "Pictures/Shots");
        TestSupport.photo(new File(camera, "a.jpg"), 100, "image/jpeg");
        TestSupport.photo(new File(shots, "b.jpg"), 300, "image/jpeg");
        TestSupport.photo(new File(camera, "c.jpg"), 200, "image/jpeg");
        TestSupport.photo(new File(shots, "d.gif"), 400, "image/gif");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("show_gif", false);
        final List<TEPPhotoDirectory> result = new ArrayList<>();

        TEPMediaStoreHelper.getPhotoDirs(activity, args, result::addAll);
        TestSupport.idleUntil(() -> !result.isEmpty());

        assertEquals(3, result.size());
        TEPPhotoDirectory all = result.get(0);
        assertEquals(3, all.getPhotos().size());
        assertEquals(new File(shots, "b.jpg").getAbsolutePath(), all.getCoverPath());
        assertEquals("Shots", result.get(1).getName());
        assertEquals(1, result.get(1).getPhotos().size());
        assertEquals("Camera", result.get(2).getName());
        assertEquals(new File(camera, "c.jpg").getAbsolutePath(), result.get(2).getPhotos().get(0).getPath());
        assertEquals(2, result.get(2).getPhotos().size());
    }
}

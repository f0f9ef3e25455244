/*
 * Fills a TEPPhotoDirectory named "Grid" with twelve photos: one file that is not an image, ten
 * real JPEGs of which the ninth is red, and one entry with an empty path. The photo grid is opened
 * with that directory as "data", and the tests check its layout and what a tap does. A tap starts
 * UCrop for result. tapAndCrop runs the real UCropActivity on that intent and feeds its result
 * back to the grid, so the grid's handling of both success and error can be observed.
 */
package com.garnobex.veosv.tattoo.asdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.TestSupport;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhoto;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhotoDirectory;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * A folder's photos in a 3-column grid with an ad cell at every 10th; a tap crops the photo
 * and the crop opens the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSelectActivityTEPTest {
    /**
     * The grid page, built in setUp with the directory as its "data" extra.
     */
    private PhotoSelectActivityTEP page;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        TEPPhotoDirectory directory = new TEPPhotoDirectory("Grid", null);
        File broken = new File(TestSupport.EXTERNAL, "grid/broken.jpg");
        broken.getParentFile().mkdirs();
        // These bytes cannot be decoded, so cropping this photo (adapter position 0) ends in
        // UCrop.RESULT_ERROR.
        Files.write(broken.toPath(), "not a picture".getBytes());
        directory.getPhotos().add(new TEPPhoto(broken.getAbsolutePath()));
        // i runs from 1 to 10, giving directory indexes 1 to 10. Only i == 9 is red, so that photo
        // can be recognised after cropping.
        for (int i = 1; i < 11; i++) {
            File file = new File(TestSupport.EXTERNAL, "grid/" + i + ".jpg");
            TestSupport.jpeg(file, 40, 30, i == 9 ? Color.RED : Color.GRAY);
            directory.getPhotos().add(new TEPPhoto(file.getAbsolutePath()));
        }
        // The entry with an empty path sits at directory index 11, which becomes adapter position
        // 12 once the ad cell is counted.
        directory.getPhotos().add(new TEPPhoto(""));
        page = Robolectric.buildActivity(PhotoSelectActivityTEP.class, new Intent().putExtra("data", directory))
                .setup().get();
        grid = page.findViewById(R.id.rv_photo);
    }

    /**
     * Taps an adapter position and runs the crop screen that it opens.
     */
    private IntentForResult tapAndCrop(int position, int expectedResult) throws Exception {
        // The grid binds only visible cells, so it is scrolled first and the test waits for a
        // holder at position.
        grid.scrollToPosition(position);
        TestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop screen may already finish during setup, as it does for the broken file. Only
        // when it is still open does the test press button1 to confirm the crop.
        if (!screen.isFinishing()) {
            screen.findViewById(android.R.id.button1).performClick();
        }
        assertEquals(expectedResult, shadowOf(screen).getResultCode());
        // The original crop intent is passed back so that the result matches UCrop.REQUEST_CROP,
        // together with the crop screen's result code and data.
        shadowOf(page).receiveResult(crop.intent, expectedResult, shadowOf(screen).getResultIntent());
        return crop;
    }

    @Test
    public void gridHasThreeColumnsAndAnAdCellAtTheTenth() {
        // Twelve photos plus one ad cell give 13 items.
        assertEquals(13, grid.getAdapter().getItemCount());
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(3, layout.getSpanCount());
        // Position 9 is the ad cell and spans all three columns; position 10 is an ordinary cell
        // of span 1.
        assertEquals(3, layout.getSpanSizeLookup().getSpanSize(9));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(10));
    }

    @Test
    public void theCellAfterTheAdCropsTheTenthPhotoIntoTheEditor() throws Exception {
        // With the ad at position 9, adapter position 10 maps to directory index 9, the red file i
        // = 9. The editor must then receive a cropped file whose pixel at (20, 15) is red.
        tapAndCrop(10, Activity.RESULT_OK);
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoEditActivityTEP.class.getName(), edit.getComponent().getClassName());
        int pixel = BitmapFactory.decodeFile(edit.getStringExtra("imagurl")).getPixel(20, 15);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16);
    }

    @Test
    public void aCropErrorToastsAndGoesHome() throws Exception {
        // Position 0 is the file that cannot be decoded. A RESULT_ERROR makes the page show
        // ucrop_fail, open the home page and finish.
        tapAndCrop(0, UCrop.RESULT_ERROR);
        assertEquals(page.getString(R.string.ucrop_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivityTEP.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyPathToastsAndOpensNothing() throws Exception {
        grid.scrollToPosition(12);
        TestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(12) != null);
        grid.findViewHolderForAdapterPosition(12).itemView.performClick();
        // Tapping the empty-path entry shows iamg_select_fail and starts no crop.
        assertEquals(page.getString(R.string.iamg_select_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}

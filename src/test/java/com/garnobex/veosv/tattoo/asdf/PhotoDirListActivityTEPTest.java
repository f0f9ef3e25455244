/*
 * Follows the path from the home screen's gallery button to the folder list, and on to one
 * folder's photo grid. Photos are seeded under the external storage: four folders with one photo
 * each, plus a second photo in Alpha. Permissions are granted so that the button starts the list.
 * The list is then opened with the captured intent and checked for its rows: an "All photos" row
 * with the total count, the folders with their counts, and an ad row among them. Tapping a folder
 * passes that folder as a TEPPhotoDirectory.
 */
package com.garnobex.veosv.tattoo.asdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.TestSupport;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhotoDirectory;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gallery button opens the folder list; a folder opens its photo grid.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoDirListActivityTEPTest {

    /**
     * Reads the text of a view inside the holder bound at position; it throws if that position has
     * no holder yet, so callers wait for binding first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void listsFoldersWithCountsAndOpensOne() throws Exception {
        TestSupport.host();
        String[] folders = {"Alpha", "Beta", "Gamma", "Delta"};
        for (int i = 0; i < folders.length; i++) {
            TestSupport.photo(new File(TestSupport.EXTERNAL, "gallery/" + folders[i] + "/1.jpg"), 100 - i, "image/jpeg");
        }
        // A second photo in Alpha makes that folder's count 2 and the overall total 5.
        TestSupport.photo(new File(TestSupport.EXTERNAL, "gallery/Alpha/2.jpg"), 10, "image/jpeg");
        MainActivityTEP home = Robolectric.buildActivity(MainActivityTEP.class).setup().get();
        // The permissions are granted before the click; the same MainActivityTEPTest.PERMISSIONS
        // set is reused here.
        shadowOf(home.getApplication()).grantPermissions(MainActivityTEPTest.PERMISSIONS);
        home.findViewById(R.id.iv_gallery).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoDirListActivityTEP.class.getName(), open.getComponent().getClassName());

        PhotoDirListActivityTEP page = Robolectric.buildActivity(PhotoDirListActivityTEP.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_dirs);
        // Six rows are expected: "All photos", the four folders and one ad row. The wait also
        // requires the last row to be bound before its text is read.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6
                && list.findViewHolderForAdapterPosition(5) != null);
        assertEquals("All photos", text(list, 0, R.id.tv_dir_name));
        assertEquals("5", text(list, 0, R.id.tv_dir_count));
        assertEquals("Alpha", text(list, 1, R.id.tv_dir_name));
        assertEquals("2", text(list, 1, R.id.tv_dir_count));
        assertEquals("Gamma", text(list, 3, R.id.tv_dir_name));
        // Position 4 holds an ad row, which is why Delta, the fourth folder, lands at position 5.
        assertTrue(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.adRoot) != null);
        assertEquals("Delta", text(list, 5, R.id.tv_dir_name));

        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent grid = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoSelectActivityTEP.class.getName(), grid.getComponent().getClassName());
        // The tapped folder arrives as a Serializable "data" extra that keeps its name and its
        // single photo.
        TEPPhotoDirectory delta = (TEPPhotoDirectory) grid.getSerializableExtra("data");
        assertEquals("Delta", delta.getName());
        assertEquals(1, delta.getPhotos().size());

        // The back icon and the system back both finish the page, and iv_save stays hidden on it.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        PhotoDirListActivityTEP again = Robolectric.buildActivity(PhotoDirListActivityTEP.class, open).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.iv_save).getVisibility());
    }
}

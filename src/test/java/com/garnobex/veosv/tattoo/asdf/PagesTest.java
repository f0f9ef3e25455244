/*
 * Drives the screens reached after an edit is saved through Robolectric: the success page, the
 * list of saved works, the single-work page, the preview and the exit page. Each test checks which
 * activity a page starts, whether it finishes, and what it does to the files, the media store and
 * the LitePal table. Works come from saveWork, which writes a real bitmap through TEPBitmapUtil
 * and records a TEPMyCreation row, so every page finds both a file and a matching row. The last
 * test checks that posting FinishEvent closes every open page.
 */
package com.garnobex.veosv.tattoo.asdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.corelibrary_v2.bean.FinishEvent;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.TestSupport;
import com.garnobex.veosv.tattoo.dsfasfe.TEPMyCreation;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPBitmapUtil;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPConstants;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pages after a save, my creations, the preview, the exit page,
 * and FinishEvent. Works are saved through the editor's own path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {

    @Before
    public void setUp() throws Exception {
        // Every test here relies on whatever TestSupport.host() prepares, so it runs before each
        // one.
        TestSupport.host();
    }

    /**
     * Writes a 30x20 green bitmap under the given name and stores a TEPMyCreation row whose path
     * is TEPConstants.MYPATH plus that name, then returns the same path. For example, "first.jpg"
     * yields MYPATH + "first.jpg", which the tests pass to the pages as "path" or "img_url". The
     * tests later check new File(path).exists(), so they depend on saveBitmap writing into MYPATH.
     */
    private static String saveWork(String name) {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // get() without setup() creates the activity but runs none of its lifecycle; here it
        // serves only as a Context for saveBitmap.
        TEPBitmapUtil.saveBitmap(Robolectric.buildActivity(Activity.class).get(), bitmap, name);
        TEPMyCreation creation = new TEPMyCreation();
        creation.setPath(TEPConstants.MYPATH + name);
        creation.save();
        return TEPConstants.MYPATH + name;
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        // setup() takes the page through create, start and resume, so its views are inflated and
        // findViewById works as soon as this returns.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * getNextStartedActivity consumes the intent at the head of the shadow's queue, so each call
     * checks exactly one start: the page must have opened MainActivityTEP and be finishing.
     */
    private static void assertWentHome(Activity page) {
        assertEquals(MainActivityTEP.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void saveSuccessShowsTheWorkAndEveryWayOutGoesHome() throws Exception {
        Intent intent = new Intent().putExtra("path", saveWork("success.jpg"));
        SaveSuccessActivityTEP page = open(SaveSuccessActivityTEP.class, intent);
        ImageView shown = page.findViewById(R.id.iv_success);
        // The saved image loads asynchronously, so the test waits for a drawable before pressing
        // any button.
        TestSupport.idleUntil(() -> shown.getDrawable() != null);
        page.findViewById(R.id.iv_save).performClick();
        assertWentHome(page);
        // A fresh page is needed because the first one is already finishing and its started intent
        // has been consumed.
        page = open(SaveSuccessActivityTEP.class, intent);
        page.onBackPressed();
        assertWentHome(page);

        // No file exists at "/none.jpg", so loading fails; the page finishes later rather than
        // inside setup(), which is why the test waits for isFinishing before reading the toast.
        SaveSuccessActivityTEP missing = open(SaveSuccessActivityTEP.class, new Intent().putExtra("path", "/none.jpg"));
        TestSupport.idleUntil(missing::isFinishing);
        assertEquals(missing.getString(R.string.image_select_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsListsWorksAndReloadsAfterADelete() throws Exception {
        String first = saveWork("first.jpg");
        saveWork("second.jpg");
        TEPCreationActivity page = open(TEPCreationActivity.class, null);
        RecyclerView grid = page.findViewById(R.id.rv);
        // Waiting for position 1 to have a holder ensures both saved works are bound before the
        // count is checked.
        TestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        IntentForResult detail = shadowOf(page).getNextStartedActivityForResult();
        // Position 0 holds the first saved work, and the detail page is opened for result with
        // request code 1001 and the path under "img_url".
        assertEquals(1001, detail.requestCode);
        assertEquals(first, detail.intent.getStringExtra("img_url"));

        // The row is removed straight from LitePal before RESULT_OK is delivered. The count
        // dropping to 1 after receiveResult therefore shows that the page reloads its list from
        // the table on that result instead of keeping the old one.
        LitePal.deleteAll(TEPMyCreation.class, "path = ?", first);
        shadowOf(page).receiveResult(detail.intent, Activity.RESULT_OK, null);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void detailSharesAndDeletesTheWork() throws Exception {
        String path = saveWork("detail.jpg");
        TEPCreationDetailActivity page = open(TEPCreationDetailActivity.class, new Intent().putExtra("img_url", path));
        ImageView shown = page.findViewById(R.id.iv);
        TestSupport.idleUntil(() -> shown.getDrawable() != null);

        page.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.garnobex.tattoo.editor.veosv.fileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("detail.jpg"));

        TestSupport.idleUntil(() -> true);
        page.findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping "no" must only dismiss the dialog; the file is checked to still exist.
        dialog.findViewById(R.id.iv_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new File(path).exists());

        TestSupport.idleUntil(() -> true);
        page.findViewById(R.id.iv_delete).performClick();
        // Confirming removes the file, any media store entry and the LitePal row, sets RESULT_OK
        // and finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertFalse(new File(path).exists());
        // The query matches the DATA column against the absolute path, so zero rows means no media
        // entry for this file remains.
        try (Cursor cursor = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.ImageColumns.DATA + " = ?", new String[]{path}, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertTrue(LitePal.findAll(TEPMyCreation.class).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        String gone = saveWork("gone.jpg");
        // The file is deleted before the page opens, so this case checks that confirming still
        // clears the row, returns RESULT_OK and finishes when there is nothing on disk.
        new File(gone).delete();
        TEPCreationDetailActivity stale = open(TEPCreationDetailActivity.class, new Intent().putExtra("img_url", gone));
        TestSupport.idleUntil(() -> true);
        stale.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertTrue(LitePal.findAll(TEPMyCreation.class).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(stale).getResultCode());
        assertTrue(stale.isFinishing());

        // With an empty "img_url", tapping share starts no activity at all.
        TEPCreationDetailActivity empty = open(TEPCreationDetailActivity.class, new Intent().putExtra("img_url", ""));
        empty.findViewById(R.id.iv_share).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void previewGoesOnByItsFlagAndDeletesAnUnwantedSave() throws Exception {
        String path = saveWork("pre.jpg");
        // Without a "flag" extra, iv_save_done opens the editor and passes the same path under
        // "imagurl".
        PhotoPreActivityTEP edit = open(PhotoPreActivityTEP.class, new Intent().putExtra("path", path));
        edit.findViewById(R.id.iv_save_done).performClick();
        Intent editor = shadowOf(edit).getNextStartedActivity();
        assertEquals(PhotoEditActivityTEP.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra("imagurl"));

        // With "flag" set to false, the same button leads to the success page instead, and leaving
        // the page deletes the saved file.
        Intent saved = new Intent().putExtra("path", path).putExtra("flag", false);
        TestSupport.idleUntil(() -> true);
        PhotoPreActivityTEP done = open(PhotoPreActivityTEP.class, saved);
        done.findViewById(R.id.iv_save_done).performClick();
        Intent success = shadowOf(done).getNextStartedActivity();
        assertEquals(SaveSuccessActivityTEP.class.getName(), success.getComponent().getClassName());
        assertEquals(path, success.getStringExtra("path"));

        PhotoPreActivityTEP back = open(PhotoPreActivityTEP.class, saved);
        // Going back must delete the file at path and finish the page.
        back.onBackPressed();
        assertFalse(new File(path).exists());
        assertTrue(back.isFinishing());

        // The back press removed the file, so a 10x10 JPEG is written to the same path to give the
        // cancel case a file to delete.
        TestSupport.jpeg(new File(path), 10, 10, Color.GREEN);
        TestSupport.idleUntil(() -> true);
        PhotoPreActivityTEP cancel = open(PhotoPreActivityTEP.class, saved);
        cancel.findViewById(R.id.iv_cancel).performClick();
        assertFalse(new File(path).exists());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void finishPageYesClosesAndCancelOrBackGoHome() throws Exception {
        FinishActivityTEP page = open(FinishActivityTEP.class, null);
        // "yes" only finishes the exit page; nothing else is started.
        page.findViewById(R.id.iv_yes).performClick();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        TestSupport.idleUntil(() -> true);
        page = open(FinishActivityTEP.class, null);
        // Both cancel and back leave through the home page, unlike "yes".
        page.findViewById(R.id.iv_cancel).performClick();
        assertWentHome(page);
        page = open(FinishActivityTEP.class, null);
        page.onBackPressed();
        assertWentHome(page);
    }

    @Test
    public void finishEventClosesEveryOpenPage() {
        Activity home = open(MainActivityTEP.class, null);
        Activity exit = open(FinishActivityTEP.class, null);
        // The assertions run straight after post, so both pages must finish while the event is
        // being delivered on the test thread, and each of them must be registered on the default
        // bus while resumed.
        EventBus.getDefault().post(new FinishEvent());
        assertTrue(home.isFinishing());
        assertTrue(exit.isFinishing());
    }
}

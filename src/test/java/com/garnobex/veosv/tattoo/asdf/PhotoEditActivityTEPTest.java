/*
 * Opens the editor on a 400x300 grey JPEG and drives its tabs, text panel and save button through
 * real views and touch events. Results are checked in three places: the sticker bank of sv, the
 * pixels of the saved file, and the LitePal table. setUp waits until mainView has a drawable, so
 * every test starts with the photo loaded. The tests read mainView, sv, llEdit and etEdit directly
 * from the activity, so those fields must stay visible to this package.
 */
package com.garnobex.veosv.tattoo.asdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.TestSupport;
import com.garnobex.veosv.tattoo.ddpt.TEPSucaiAdapter;
import com.garnobex.veosv.tattoo.dsfasfe.TEPMyCreation;
import com.garnobex.veosv.tattoo.stk.view.sticker.StickerItem;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPConstants;
import com.garnobex.veosv.tattoo.vvsadf.TEPAd_Dialog;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor as the program opens it, with "imagurl" pointing at a real JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTEPTest {
    /**
     * The editor under test, opened on a fresh photo before every test.
     */
    private PhotoEditActivityTEP activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        File photo = TestSupport.jpeg(new File(TestSupport.EXTERNAL, "edit/photo.jpg"), 400, 300, Color.GRAY);
        activity = open(photo.getAbsolutePath());
        // The photo is decoded asynchronously; nothing else in a test can run against the image
        // until mainView shows it.
        TestSupport.idleUntil(() -> activity.mainView.getDrawable() != null);
    }

    private static PhotoEditActivityTEP open(String path) {
        // The editor reads the photo path from the "imagurl" extra.
        Intent intent = new Intent().putExtra("imagurl", path);
        return Robolectric.buildActivity(PhotoEditActivityTEP.class, intent).setup().get();
    }

    private void click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The always-true wait hands control to TestSupport.idleUntil after each click, before the
        // test goes on.
        TestSupport.idleUntil(() -> true);
    }

    /**
     * Opens a tab, taps its first item and returns the colour at the new sticker's centre.
     */
    private int firstStickerOf(int tab) throws InterruptedException {
        click(tab);
        RecyclerView strip = activity.findViewById(R.id.rv_sucai);
        // This assumes that opening a tab shows a dialog. The test waits until that dialog is
        // hidden and the first cell of the strip is bound.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()
                && strip.findViewHolderForAdapterPosition(0) != null);
        // Each asset folder behind these tabs lists exactly three items.
        assertEquals(3, strip.getAdapter().getItemCount());
        // The bank size is taken before the tap, so the wait below can tell when exactly one new
        // sticker has been added.
        int before = activity.sv.getBank().size();
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idleUntil(() -> activity.sv.getBank().size() == before + 1);
        Bitmap sticker = last().bitmap;
        // The sticker's centre pixel identifies which asset was used.
        return sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
    }

    /**
     * Takes the last value in the bank's iteration order as the sticker just added; it returns
     * null when the bank is empty.
     */
    private StickerItem last() {
        StickerItem item = null;
        for (StickerItem i : activity.sv.getBank().values()) {
            item = i;
        }
        return item;
    }

    @Test
    public void tabsListTheirAssetFoldersAndATapAddsThatSticker() throws Exception {
        // The first asset of each tab has a known centre colour. The music tab also marks iv_music
        // as selected.
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), firstStickerOf(R.id.ll_color));
        assertEquals(Color.BLACK, firstStickerOf(R.id.ll_bw));
        assertEquals(Color.rgb(0x8E, 0x24, 0xAA), firstStickerOf(R.id.ll_music));
        assertTrue(activity.findViewById(R.id.iv_music).isSelected());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aStripRowWithoutAnImageKeepsNothingOfTheRowBefore() throws Exception {
        firstStickerOf(R.id.ll_color);
        RecyclerView strip = activity.findViewById(R.id.rv_sucai);
        // This holder has already shown an image and the selection mark, so it carries state from
        // the earlier row.
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(0);
        ImageView image = holder.itemView.findViewById(R.id.iv_item_sucai);
        TestSupport.idleUntil(() -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_item_select).getVisibility());
        // A separate adapter with two entries, the second one empty, is bound at index 1 onto the
        // live strip's holder. The row must clear the old image, make the mark INVISIBLE and drop
        // its click listener.
        TEPSucaiAdapter blank = new TEPSucaiAdapter(activity, Arrays.asList("file:///android_asset/bw/bw_1.png", ""));
        ((RecyclerView.Adapter) blank).bindViewHolder(holder, 1);
        assertNull(image.getDrawable());
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.iv_item_select).getVisibility());
        assertFalse(holder.itemView.hasOnClickListeners());
    }

    @Test
    public void aPhotoThatCannotLoadToastsAndFinishes() throws Exception {
        PhotoEditActivityTEP broken = open(new File(TestSupport.EXTERNAL, "missing.jpg").getAbsolutePath());
        // A path with no file makes loading fail; the editor shows image_select_fail and finishes
        // later, so the test waits for isFinishing.
        TestSupport.idleUntil(broken::isFinishing);
        assertEquals(activity.getString(R.string.image_select_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textPanelMakesATextSticker() throws Exception {
        // Opening the text panel shows llEdit and hides the sticker strip once the dialog is gone.
        click(R.id.ll_text);
        assertEquals(View.VISIBLE, activity.llEdit.getVisibility());
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_sucai).getVisibility());

        click(R.id.iv_edit_font);
        RecyclerView fonts = activity.findViewById(R.id.rv_edit_font);
        TestSupport.idleUntil(() -> fonts.findViewHolderForAdapterPosition(1) != null);
        // The font list has two entries; picking the second one must replace the edit field's
        // typeface.
        assertEquals(2, fonts.getAdapter().getItemCount());
        Typeface before = activity.etEdit.getTypeface();
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotSame(before, activity.etEdit.getTypeface());

        click(R.id.iv_edit_color);
        RecyclerView colors = activity.findViewById(R.id.rv_edit_color);
        TestSupport.idleUntil(() -> colors.findViewHolderForAdapterPosition(3) != null);
        // The colour at index 3 sets the text colour to #E53935.
        colors.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Color.parseColor("#E53935"), activity.etEdit.getCurrentTextColor());

        // Confirming with no text adds no sticker but still closes the panel.
        click(R.id.iv_edit_sure);
        assertEquals(0, activity.sv.getBank().size());
        assertEquals(View.GONE, activity.llEdit.getVisibility());

        click(R.id.ll_text);
        activity.etEdit.setText("Love");
        TestSupport.idleUntil(() -> true);
        // With "Love" typed, the test waits until etEdit has been laid out with a nonzero width
        // before confirming; the confirm then adds exactly one sticker.
        TestSupport.idleUntil(() -> activity.etEdit.getWidth() > 0);
        click(R.id.iv_edit_sure);
        assertEquals(1, activity.sv.getBank().size());
        assertEquals(View.GONE, activity.llEdit.getVisibility());

        click(R.id.ll_text);
        // Back while the panel is open only closes the panel; no TEPAd_Dialog may appear.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.llEdit.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof TEPAd_Dialog);
    }

    @Test
    public void saveMergesStickersInThePhotosPixels() throws Exception {
        firstStickerOf(R.id.ll_color);
        // The drag starts at the centre of sv, where the new sticker is expected to sit, and moves
        // 60 px left and 40 px up.
        float[] from = {activity.sv.getWidth() / 2f, activity.sv.getHeight() / 2f};
        float[] to = {from[0] - 60, from[1] - 40};
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        Matrix toPhoto = new Matrix();
        // Inverting mainView's image matrix maps view coordinates to photo pixels. For example, if
        // the photo were shown at half scale, a 60 px move on screen would become 120 photo
        // pixels. inPhoto is where the sticker's centre should land in the saved file.
        activity.mainView.getImageViewMatrix().invert(toPhoto);
        float[] inPhoto = to.clone();
        toPhoto.mapPoints(inPhoto);

        click(R.id.iv_save);
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveSuccessActivityTEP.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("path");
        assertTrue(path.startsWith(TEPConstants.MYPATH));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved file keeps the photo's own 400x300 size, not the view's size.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        int sticker = saved.getPixel((int) inPhoto[0], (int) inPhoto[1]);
        // The mapped point must be strongly red, the sticker's colour, which shows the sticker was
        // drawn into the photo at the right place.
        assertTrue(Color.red(sticker) > 200 && Color.green(sticker) < 100);
        // The corner pixel (390, 290) lies far from the sticker, so it must stay grey; the
        // tolerance of 8 allows for JPEG loss.
        assertTrue(Math.abs(Color.red(saved.getPixel(390, 290)) - Color.red(Color.GRAY)) < 8);
        // Saving also records the new path as a TEPMyCreation row.
        assertEquals(path, LitePal.findAll(TEPMyCreation.class).get(0).getPath());

        activity.onBackPressed();
        activity.onBackPressed();
        // After two back presses, the dialog's yes button leads to the home page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        assertEquals(MainActivityTEP.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void touch(int action, float[] point) {
        // Down time and event time are both now, and the meta state is 0; each call sends one
        // event straight to sv.
        long now = SystemClock.uptimeMillis();
        activity.sv.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
    }
}

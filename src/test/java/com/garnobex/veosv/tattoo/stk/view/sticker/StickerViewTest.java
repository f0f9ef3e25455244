package com.garnobex.veosv.tattoo.stk.view.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A 100 x 100 sticker added to a 300 x 300 view lies at (100, 100)-(200, 200); its delete handle
 * is the top-left corner, its scale/rotate handle the bottom-right one.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private StickerView view;
    private StickerItem item;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StickerView(activity, null);
        view.layout(0, 0, 300, 300);
        view.addBitImage(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        item = view.getBank().values().iterator().next();
    }

    private boolean drag(float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        boolean consumed = view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
        return consumed;
    }

    @Test
    public void addedInTheMiddle() {
        assertArrayEquals(new float[]{100, 100, 200, 100, 200, 200, 100, 200}, item.corners(), 0.01f);
    }

    @Test
    public void draggingTheStickerMovesIt() {
        assertTrue(drag(150, 150, 170, 160));
        assertArrayEquals(new float[]{170, 160}, item.center(), 0.01f);
    }

    @Test
    public void draggingTheHandleScalesAndTurnsAboutTheCentre() {
        // From (+50, +50) off the centre to (-100, +100): twice as far, a quarter turn on.
        assertTrue(drag(200, 200, 50, 250));
        assertArrayEquals(new float[]{150, 150}, item.center(), 0.01f);
        assertArrayEquals(new float[]{50, 250}, new float[]{item.corners()[4], item.corners()[5]}, 0.01f);
        assertArrayEquals(new float[]{250, 50}, new float[]{item.corners()[0], item.corners()[1]}, 0.01f);
    }

    @Test
    public void tappingTheDeleteHandleRemovesIt() {
        assertTrue(drag(100, 100, 100, 100));
        assertEquals(0, view.getBank().size());
    }

    @Test
    public void aTouchOffEveryStickerIsNotConsumed() {
        assertFalse(drag(20, 280, 40, 290));
        assertArrayEquals(new float[]{150, 150}, item.center(), 0.01f);
    }
}

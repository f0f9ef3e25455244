/*
 * Stickers sit in bank in insertion order, which is also draw order, so later ones paint on top
 * and are hit first. On ACTION_DOWN the code sets current and mode, and mode decides how each
 * ACTION_MOVE changes current's matrix, measured from lastX and lastY.
 */
package com.garnobex.veosv.tattoo.stk.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Layer of stickers over the photo. The focused sticker gets a frame with a delete handle (top
 * left) and a scale/rotate handle (bottom right); dragging a sticker moves it. A touch on no
 * sticker is not consumed, so the photo underneath still zooms.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ROTATE = 2;

    /**
     * Ids come from nextId and only grow, starting at 1, so a removed sticker's id is never
     * reused. getBank hands out this live map.
     */
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rotatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, which also sets the frame's stroke width and, times 1.5, each handle's
     * touch reach. At density 2 the radius is 24 px, the frame 4 px wide, and a handle reacts
     * within 36 px.
     */
    private final float handleRadius;
    private int nextId;
    private StickerItem current;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(handleRadius / 6);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        rotatePaint.setColor(Color.BLUE);
    }

    /**
     * Adds the bitmap in the middle of the view, scaled down to half the view if larger, and
     * focuses it.
     */
    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        // Fits the longer side into half the shorter view side and never enlarges. In a 1000 by
        // 800 view, a 600 by 300 bitmap gets min(1, 400 / 600) = 0.667, so it becomes 400 by 200
        // and is moved to (300, 300).
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f
                / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Before layout the view is 0 wide and the scale comes out 0. In that case the bitmap
        // keeps its full size instead of vanishing.
        if (scale <= 0) {
            scale = 1f;
        }
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        bank.put(++nextId, item);
        current = item;
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void clear() {
        bank.clear();
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        // Frame and handles follow the mapped corners, so they turn with the sticker. Delete sits
        // on corner 0 and scale/rotate on corner 2.
        if (current != null) {
            float[] c = current.corners();
            Path frame = new Path();
            frame.moveTo(c[0], c[1]);
            frame.lineTo(c[2], c[3]);
            frame.lineTo(c[4], c[5]);
            frame.lineTo(c[6], c[7]);
            frame.close();
            canvas.drawPath(frame, framePaint);
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, rotatePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handles are tested before any sticker body, so they act on the focused
                // sticker even over another one. Delete wins when both handles are in reach.
                if (current != null) {
                    float[] c = current.corners();
                    if (near(x, y, c[0], c[1])) {
                        removeCurrent();
                        return true;
                    }
                    if (near(x, y, c[4], c[5])) {
                        mode = MODE_ROTATE;
                        // The code uses break, not return, so lastX and lastY become the press
                        // point, which scaleAndRotate measures from.
                        break;
                    }
                }
                current = findItem(x, y);
                invalidate();
                if (current == null) {
                    mode = MODE_NONE;
                    // Returning false on ACTION_DOWN means this view gets no more events of the
                    // gesture, and they go to the views below.
                    return false;
                }
                mode = MODE_MOVE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE) {
                    scaleAndRotate(x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        // Every handled event moves the last point, so each ACTION_MOVE applies only its own step,
        // not the distance from the press.
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Scales and turns the focused sticker about its centre, following the handle from the last
     * point to (x, y).
     */
    private void scaleAndRotate(float x, float y) {
        // Example: the centre is at (100, 100), the last point is (150, 100) and the new point is
        // (100, 200). The distance goes from 50 to 100, giving scale 2, and the angle goes from 0
        // to 90 degrees. So the sticker doubles in size and turns 90 degrees clockwise on screen.
        float[] center = current.center();
        float oldDx = lastX - center[0];
        float oldDy = lastY - center[1];
        float newDx = x - center[0];
        float newDy = y - center[1];
        float oldLength = (float) Math.hypot(oldDx, oldDy);
        // If the last point lies exactly on the centre, the scale would divide by zero, so that
        // step is skipped.
        if (oldLength == 0) {
            return;
        }
        float scale = (float) Math.hypot(newDx, newDy) / oldLength;
        float degrees = (float) Math.toDegrees(Math.atan2(newDy, newDx) - Math.atan2(oldDy, oldDx));
        current.matrix.postScale(scale, scale, center[0], center[1]);
        current.matrix.postRotate(degrees, center[0], center[1]);
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    /**
     * The topmost sticker under the point, or null.
     */
    private StickerItem findItem(float x, float y) {
        // Walks a copy of the values backwards, from last added to first, so the sticker drawn on
        // top wins.
        List<StickerItem> items = new ArrayList<>(bank.values());
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    private void removeCurrent() {
        bank.values().remove(current);
        current = null;
        mode = MODE_NONE;
        invalidate();
    }
}

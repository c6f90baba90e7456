/*
 * Keeps the crop frame in bitmap pixels and turns it into view coordinates only to draw and
 * hit-test it. scale and shown centre the bitmap at the largest size that fits. A gesture picks
 * its mode on ACTION_DOWN, and each move is applied in bitmap pixels and clamped inside the
 * bitmap. crop needs setBitmap to have run first.
 */
package app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame over it. Dragging inside the frame moves
 * it; dragging its bottom-right handle resizes it. The frame is kept in picture pixels.
 */
public class CropView extends View {
    public Bitmap bitmap;
    public final RectF frame = new RectF();
    private final Paint paint = new Paint();
    /**
     * Handle size is 24 dp in pixels, for example 72 px at density 3. It is the half-width of the
     * resize hit zone, the side of the drawn handle and, divided by the scale, the smallest frame
     * side.
     */
    private final float handle;
    /**
     * 0 is no drag, 1 moves the frame, 2 resizes from the bottom-right corner.
     */
    private int mode;
    /**
     * The previous touch point in view pixels, so each move applies only its delta.
     */
    private float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 24 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(handle / 8);
    }

    /** Shows the picture with the frame a tenth in from each side. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // For example, a 1000 by 500 bitmap gives a frame from 100,50 to 900,450.
        frame.inset(bitmap.getWidth() / 10f, bitmap.getHeight() / 10f);
        invalidate();
    }

    /** Returns the part of the picture inside the frame. */
    public Bitmap crop() {
        int left = Math.round(frame.left), top = Math.round(frame.top);
        // Each edge is rounded before subtracting, so the width and height match the rounded
        // edges.
        return Bitmap.createBitmap(bitmap, left, top, Math.round(frame.right) - left, Math.round(frame.bottom) - top);
    }

    private float scale() {
        // The smaller ratio makes the whole bitmap fit. A 1000 by 500 bitmap in a 500 by 500 view
        // gives 0.5.
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    /** The frame in view coordinates: the picture is centred and scaled to fit. */
    private RectF shown(RectF rect) {
        float s = scale();
        // The spare space is split evenly. In that example the 500 by 250 picture starts 125 px
        // from the top.
        float left = (getWidth() - bitmap.getWidth() * s) / 2, top = (getHeight() - bitmap.getHeight() * s) / 2;
        return new RectF(left + rect.left * s, top + rect.top * s, left + rect.right * s, top + rect.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, shown(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight())), null);
        RectF f = shown(frame);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(f.right - handle / 2, f.bottom - handle / 2, f.right + handle / 2, f.bottom + handle / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RectF f = shown(frame);
            // The corner zone is tested before the inside, so a touch near the handle resizes even
            // when it is also inside the frame. A touch anywhere else gives 0.
            mode = Math.abs(x - f.right) < handle && Math.abs(y - f.bottom) < handle ? 2 : f.contains(x, y) ? 1 : 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mode != 0) {
            // Dividing by the scale turns view pixels into bitmap pixels. At 0.5, a 10 px drag is
            // 20 bitmap pixels.
            float s = scale(), dx = (x - lastX) / s, dy = (y - lastY) / s;
            float w = bitmap.getWidth(), h = bitmap.getHeight(), min = handle / s;
            if (mode == 1) {
                // The deltas are clamped so the frame stops when an edge meets the bitmap's edge,
                // and its size is kept.
                frame.offset(Math.max(-frame.left, Math.min(dx, w - frame.right)),
                        Math.max(-frame.top, Math.min(dy, h - frame.bottom)));
            } else {
                // The edge stays at least min past the opposite edge and never beyond the bitmap.
                frame.right = Math.min(Math.max(frame.left + min, frame.right + dx), w);
                frame.bottom = Math.min(Math.max(frame.top + min, frame.bottom + dy), h);
            }
            invalidate();
        }
        // Stored on every event, including DOWN, so the first move measures from the touch-down
        // point.
        lastX = x;
        lastY = y;
        // With mode 0 the DOWN is not consumed, so the rest of that gesture is not sent here.
        return mode != 0;
    }
}

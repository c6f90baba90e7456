// Colour-picker stand-in (no registry serves the library): slider base.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/**
 * A bar from 0 (left) to 1 (right) drawn in the shades it gives the colour: its alpha, else its
 * lightness. A touch moves the mark and hands the value to the picker.
 */
public class AbsCustomSlider extends View {
    public ColorPickerView picker;
    private final boolean alpha;
    private int color = Color.WHITE;
    private float value = 1f;
    private final Paint paint = new Paint();

    AbsCustomSlider(Context context, boolean alpha) {
        super(context);
        this.alpha = alpha;
    }

    public void setColor(int color) {
        this.color = color;
        value = alpha ? Color.alpha(color) / 255f : Math.max(Color.red(color), Math.max(Color.green(color), Color.blue(color))) / 255f;
        invalidate();
    }

    private int shade(float value) {
        if (alpha) return (color & 0xFFFFFF) | (Math.round(value * 255) << 24);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int x = 0; x < getWidth(); x += 4) {
            paint.setColor(shade((float) x / getWidth()));
            canvas.drawRect(x, 0, x + 4, getHeight(), paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawRect(value * getWidth() - 3, 0, value * getWidth() + 3, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        value = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        if (alpha) picker.setAlphaValue(value);
        else picker.setLightness(value);
        return true;
    }
}

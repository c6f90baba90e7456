// Colour-picker stand-in (no registry serves the library): colour wheel view.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AbsCustomSlider;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * A square colour wheel: a touch picks hue and saturation, the sliders lightness and alpha. Each
 * pick goes into the colour list, the sliders, the hex field, the preview and the listeners.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER }

    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private int density = 10;
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private Integer[] colors = {null};
    private int selected;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private AbsCustomSlider lightnessSlider, alphaSlider;
    private EditText colorEdit;
    private LinearLayout colorPreview;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    /** The colour list and the place picks go to; starts on the colour there, if any. */
    public void setInitialColors(Integer[] colors, int selected) {
        this.colors = colors;
        this.selected = selected;
        if (colors[selected] != null) {
            Color.colorToHSV(colors[selected], hsv);
            alpha = Color.alpha(colors[selected]);
        }
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
    }

    /** The preview row: its swatch at the selected place shows the pick. */
    public void setColorPreview(LinearLayout preview, Integer selected) {
        // The selected argument is ignored in this stub; the library's version also uses it to
        // choose which preview swatch starts out as the selection.
        colorPreview = preview;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public Integer[] getAllColors() {
        return colors;
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        picked();
    }

    public void setAlphaValue(float value) {
        alpha = Math.round(value * 255);
        picked();
    }

    private float radius() {
        return getWidth() / 2f * (density - 1) / Math.max(density, 2);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(widthSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth() / 2f, radius(), density, hsv[2], alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float half = getWidth() / 2f;
        renderer.pick(hsv, event.getX() - half, event.getY() - half, radius(), density);
        picked();
        return true;
    }

    private void picked() {
        int color = getSelectedColor();
        colors[selected] = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (colorEdit != null) colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
        if (colorPreview != null && selected < colorPreview.getChildCount()) {
            ((ImageView) colorPreview.getChildAt(selected).findViewById(R.id.image_preview))
                    .setImageDrawable(new ColorDrawable(color));
        }
        invalidate();
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
    }
}

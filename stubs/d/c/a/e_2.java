// Colour-picker stand-in (no registry serves the library): colour wheel view.
package d.c.a;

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

import b.s.Q;
import d.c.a.b.c_2;

/**
 * A square colour wheel: a touch picks hue and saturation, the sliders lightness and alpha. Each
 * pick goes into the colour list, the sliders, the hex field, the preview and the listeners.
 */
public class e_2 extends View {
    public enum a_2 { FLOWER }

    private c_2 renderer = new c_2();
    private int density = 10;
    private final List<f> listeners = new ArrayList<>();
    private Integer[] colors = {null};
    private int selected;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private d.c.a.c.a_2 lightnessSlider, alphaSlider;
    private EditText colorEdit;
    private LinearLayout colorPreview;

    public e_2(Context context) {
        super(context);
    }

    public void setRenderer(c_2 renderer) {
        this.renderer = renderer;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void a(f listener) {
        listeners.add(listener);
    }

    /** The colour list and the place picks go to; starts on the colour there, if any. */
    public void a(Integer[] colors, int selected) {
        this.colors = colors;
        this.selected = selected;
        if (colors[selected] != null) {
            Color.colorToHSV(colors[selected], hsv);
            alpha = Color.alpha(colors[selected]);
        }
    }

    public void setLightnessSlider(d.c.a.c.c_2 slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(d.c.a.c.b_2 slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
    }

    /** The preview row: its swatch at the selected place shows the pick. */
    public void a(LinearLayout preview, Integer selected) {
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
        if (colorEdit != null) colorEdit.setText(Q.a(color, alphaSlider != null));
        if (colorPreview != null && selected < colorPreview.getChildCount()) {
            ((ImageView) colorPreview.getChildAt(selected).findViewById(h.image_preview))
                    .setImageDrawable(new ColorDrawable(color));
        }
        invalidate();
        for (f listener : listeners) {
            listener.a(color);
        }
    }
}

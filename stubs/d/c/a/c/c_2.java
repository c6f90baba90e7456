// Stand-in for the colour-picker library's lightness slider (no registry serves the library).
package d.c.a.c;

import android.content.Context;
import android.graphics.Color;

/**
 * Sets the picked colour's lightness, from black on the left to the full colour on the right.
 */
public class c_2 extends a_2 {
    public c_2(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int shade(float value) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void apply(float value) {
        picker.setLightness(value);
    }
}

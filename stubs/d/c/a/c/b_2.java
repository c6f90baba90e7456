// Stand-in for the colour-picker library's alpha slider (no registry serves the library).
package d.c.a.c;

import android.content.Context;
import android.graphics.Color;

/**
 * Sets the picked colour's opacity, from transparent on the left to opaque on the right.
 */
public class b_2 extends a_2 {
    public b_2(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int shade(float value) {
        return (color & 0xFFFFFF) | (Math.round(value * 255) << 24);
    }

    @Override
    protected void apply(float value) {
        picker.setAlphaValue(value);
    }
}

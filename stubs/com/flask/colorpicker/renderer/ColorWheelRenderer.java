// Colour-picker stand-in (no registry serves the library): wheel renderer.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the wheel as rings of dots, larger toward the rim: ring k of density rings has
 * saturation k / (density - 1) and 6k dots of evenly spaced hues (the centre is one dot).
 */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float centre, float radius, int density, float lightness, int alpha) {
        int rings = Math.max(2, density);
        for (int k = 0; k < rings; k++) {
            int dots = Math.max(1, 6 * k);
            float ringRadius = radius * k / (rings - 1);
            float dotRadius = radius / (rings - 1) * (0.25f + 0.2f * k / (rings - 1));
            for (int j = 0; j < dots; j++) {
                double angle = Math.toRadians(360.0 * j / dots);
                paint.setColor(Color.HSVToColor(alpha, new float[]{360f * j / dots, (float) k / (rings - 1), lightness}));
                canvas.drawCircle(centre + (float) (Math.cos(angle) * ringRadius),
                        centre - (float) (Math.sin(angle) * ringRadius), dotRadius, paint);
            }
        }
    }

    /** Sets hue and saturation in hsv to the dot nearest to (dx, dy) from the centre. */
    public void pick(float[] hsv, float dx, float dy, float radius, int density) {
        int rings = Math.max(2, density);
        int k = Math.min(rings - 1, Math.round((float) Math.hypot(dx, dy) / radius * (rings - 1)));
        int dots = Math.max(1, 6 * k);
        double angle = (Math.toDegrees(Math.atan2(-dy, dx)) + 360) % 360;
        int j = (int) Math.round(angle * dots / 360) % dots;
        hsv[0] = 360f * j / dots;
        hsv[1] = (float) k / (rings - 1);
    }
}

// Stand-in for a GPU image filter: a 4x5 colour matrix applied to every pixel on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

public class ColorMatrixFilter {
    public final float[] m;

    public ColorMatrixFilter(ColorMatrix matrix) {
        this.m = matrix.getArray();
    }

    /** Returns a new bitmap with the matrix applied to each pixel's red, green, blue and alpha. */
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float[] c = {Color.red(p), Color.green(p), Color.blue(p), Color.alpha(p)};
            pixels[i] = Color.argb(channel(3, c), channel(0, c), channel(1, c), channel(2, c));
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private int channel(int row, float[] c) {
        int k = row * 5;
        float v = m[k] * c[0] + m[k + 1] * c[1] + m[k + 2] * c[2] + m[k + 3] * c[3] + m[k + 4];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}

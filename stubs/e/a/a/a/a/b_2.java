// Stand-in for the GPU image renderer (GPUImage): with no GL surface here, it applies the filter on the CPU.
package e.a.a.a.a;

import android.graphics.Bitmap;

/**
 * Holds the picture ({@code d}), its filter ({@code c}) and the renderer ({@code a}) that applies it.
 */
public class b_2 {
    public FilterRenderer a = new FilterRenderer();
    public ColorMatrixFilter c;
    public Bitmap d;

    /** Asks for a redraw; there is no surface, so the caller shows the result of {@link #a(Bitmap)}. */
    public void b() {
    }

    /** Returns the bitmap with the renderer's filter applied. */
    public Bitmap a(Bitmap bitmap) {
        return a.render(bitmap);
    }
}

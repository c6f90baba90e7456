// Stand-in for the GPU image renderer: keeps the active filter and renders bitmaps through it on the CPU.
package e.a.a.a.a;

import android.graphics.Bitmap;

public class FilterRenderer {
    public ColorMatrixFilter filter;

    /** Sets the filter; null renders the picture unchanged. */
    public void a(ColorMatrixFilter filter) {
        this.filter = filter;
    }

    public Bitmap render(Bitmap bitmap) {
        return filter == null ? bitmap : filter.apply(bitmap);
    }
}

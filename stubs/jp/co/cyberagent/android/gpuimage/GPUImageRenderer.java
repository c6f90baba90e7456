// Stand-in for the GPU image renderer: keeps the active filter and renders bitmaps through it on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageRenderer {
    public ColorMatrixFilter filter;

    /** Sets the filter; null renders the picture unchanged. */
    public void setFilter(ColorMatrixFilter filter) {
        this.filter = filter;
    }

    public Bitmap render(Bitmap bitmap) {
        return filter == null ? bitmap : filter.apply(bitmap);
    }
}

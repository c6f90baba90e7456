// Stand-in for the GPU image renderer (GPUImage): with no GL surface here, it applies the filter on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Holds the picture ({@code currentBitmap}), its filter ({@code filter}) and the renderer ({@code renderer})
 * that applies it.
 */
public class GPUImage {
    public GPUImageRenderer renderer = new GPUImageRenderer();
    public ColorMatrixFilter filter;
    public Bitmap currentBitmap;

    /**
     * Asks for a redraw; there is no surface, so the caller shows the result of
     * {@link #getBitmapWithFilterApplied(Bitmap)}.
     */
    public void requestRender() {
    }

    /** Returns the bitmap with the renderer's filter applied. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return renderer.render(bitmap);
    }
}

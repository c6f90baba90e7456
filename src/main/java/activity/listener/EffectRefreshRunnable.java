/*
 * Runnable for the effect screen's UI task. It renders the GPUImage's current bitmap through its
 * active filter and stores the result in AppState.filteredBitmap. It then invalidates the image
 * view, clears it and shows the new bitmap in it.
 */
package activity.listener;

import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.common.AppState;

public class EffectRefreshRunnable implements Runnable {
    public final EffectActivity.UiThreadTask owner;

    public EffectRefreshRunnable(EffectActivity.UiThreadTask task) {
        this.owner = task;
    }

    public void run() {
        GPUImage gpuImage = this.owner.activity.gpuImage;
        AppState.filteredBitmap = gpuImage.getBitmapWithFilterApplied(gpuImage.currentBitmap);
        this.owner.activity.imageView.invalidate();
        this.owner.activity.imageView.setImageBitmap(null);
        this.owner.activity.imageView.setImageBitmap(AppState.filteredBitmap);
    }
}

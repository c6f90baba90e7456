package activity.listener;

import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

import e.a.a.a.a.b_2;

import app.common.AppState;

/**
 * Touches views, so it must run on the main thread.
 */
public class EffectRefreshRunnable implements Runnable {
    public final EffectActivity.UiThreadTask owner;

    public EffectRefreshRunnable(EffectActivity.UiThreadTask task) {
        this.owner = task;
    }

    public void run() {
        b_2 gpuImage = this.owner.activity.gpuImage;
        AppState.filteredBitmap = gpuImage.a(gpuImage.d);
        this.owner.activity.imageView.invalidate();
        // The view is cleared before the new filtered bitmap is set.
        this.owner.activity.imageView.setImageBitmap(null);
        this.owner.activity.imageView.setImageBitmap(AppState.filteredBitmap);
    }
}

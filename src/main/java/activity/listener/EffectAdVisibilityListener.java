/*
 * Banner-ad callbacks for the effect screen that make the given view visible when an ad loads and
 * remove it from layout when loading fails; the other ad events do nothing.
 */
package activity.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

public class EffectAdVisibilityListener extends AdListener {
    public final View visibilityView;

    /**
     * The activity argument is not kept.
     */
    public EffectAdVisibilityListener(EffectActivity activity, View visibilityView) {
        this.visibilityView = visibilityView;
    }

    public void onAdLoaded() {
        this.visibilityView.setVisibility(View.VISIBLE);
    }

    public void onAdFailedToLoad(int errorCode) {
        this.visibilityView.setVisibility(View.GONE);
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}

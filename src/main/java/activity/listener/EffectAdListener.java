/*
 * Interstitial-ad callbacks owned by an effect screen's save task. On close, the listener clears
 * the shared ad and has a new one loaded. It then calls EffectActivity.launchFullScreen with the
 * task's activity. Load events are logged under that activity's tag.
 */
package activity.listener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.EffectActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

public class EffectAdListener extends AdListener {
    public final EffectActivity.SaveImageTask owner;

    public EffectAdListener(EffectActivity.SaveImageTask task) {
        this.owner = task;
    }

    public void onAdClosed() {
        GlobalApplication.getInstance().interstitialAd.setAdListener(null);
        GlobalApplication.getInstance().interstitialAd = null;
        GlobalApplication.getInstance().adRequest = null;
        GlobalApplication.getInstance().loadInterstitialAd();
        // The full-screen launch runs only after the ad is closed, never on load or on failure.
        EffectActivity.launchFullScreen(this.owner.activity);
    }

    public void onAdFailedToLoad(int errorCode) {
        Log.e(this.owner.activity.logTag, "onAdFailedToLoad: ");
    }

    public void onAdLoaded() {
        Log.e(this.owner.activity.logTag, "onAdLoaded: ");
    }
}

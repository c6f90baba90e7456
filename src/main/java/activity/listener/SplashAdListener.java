/*
 * Interstitial ad listener for the splash screen that moves on to HomeActivity only when the ad is
 * closed; load and failure events do nothing here. On close it drops the spent ad and request from
 * the GlobalApplication singleton and starts a new load. Then it opens HomeActivity and finishes
 * the splash activity.
 */
package activity.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.HomeActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

public class SplashAdListener extends AdListener {
    public final SplashNavigator host;

    public SplashAdListener(SplashNavigator navigator) {
        this.host = navigator;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // The listener is detached first, so the closed ad no longer calls back into this
        // listener.
        GlobalApplication.getInstance().interstitialAd.setAdListener(null);
        GlobalApplication.getInstance().interstitialAd = null;
        GlobalApplication.getInstance().adRequest = null;
        GlobalApplication.getInstance().loadInterstitialAd();
        Intent intent = new Intent(this.host.activity, HomeActivity.class);
        this.host.activity.startActivity(intent);
        this.host.activity.finish();
    }
}

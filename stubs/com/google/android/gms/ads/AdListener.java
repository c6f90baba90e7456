// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it never has an ad.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (ad service, not rebuilt here): the callbacks the app
 * overrides, each doing nothing by default.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}

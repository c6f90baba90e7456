package com.zalvalor.beauty.camerafilter.share;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalvalor.beauty.camerafilter.R;

import app.common.AppState;

/**
 * The application: one instance for the whole app, holding the shared interstitial ad and setting
 * up the image loader before any screen uses it.
 */
public class GlobalApplication extends Application {
    private static GlobalApplication instance;

    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppState.screenWidth = getResources().getDisplayMetrics().widthPixels;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        loadInterstitialAd();
    }

    /** Creates the interstitial and its request when the listeners have dropped them, then loads it. */
    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        }
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(adRequest);
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /** Shows the interstitial when one is loaded; returns whether it was shown. */
    public boolean tryShowInterstitial() {
        if (!isInterstitialLoaded()) {
            return false;
        }
        interstitialAd.show();
        return true;
    }
}

/*
 * Runnable for the splash screen. It either shows an interstitial ad and hands navigation to a
 * SplashAdListener, or opens HomeActivity and finishes the splash.
 */
package activity.listener;

import android.content.Intent;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;
import com.zalvalor.beauty.camerafilter.activity.SplashActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

public class SplashNavigator implements Runnable {
    public final SplashActivity activity;


    public SplashNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void run() {
        // When an ad is shown, navigation continues once it is closed
        if (GlobalApplication.getInstance().tryShowInterstitial()) {
            // The ad listener receives this navigator, which gives it access to the splash
            // activity.
            GlobalApplication.getInstance().interstitialAd.setAdListener(new SplashAdListener(this));
            return;
        }
        Intent i = new Intent(this.activity, HomeActivity.class);
        this.activity.startActivity(i);
        // Finishing the splash keeps Back from returning to it.
        this.activity.finish();
    }
}

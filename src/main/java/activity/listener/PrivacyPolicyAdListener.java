/*
 * Opens the privacy policy screen once the shared interstitial ad is closed. On close it detaches
 * and clears the application-wide ad and request, asks for a new load, and starts
 * PrivacyPolicyActivity. Unlike the other close handlers, it records no pending action. Load and
 * failure callbacks do nothing.
 */
package activity.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.HomeActivity;
import com.zalvalor.beauty.camerafilter.activity.PrivacyPolicyActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

public class PrivacyPolicyAdListener extends AdListener
{
    public final HomeActivity activity;
    public PrivacyPolicyAdListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        // The shared fields are emptied before loadInterstitialAd is called, so the reload begins
        // from a null ad and request.
        GlobalApplication.getInstance().interstitialAd.setAdListener(null);
        GlobalApplication.getInstance().interstitialAd = null;
        GlobalApplication.getInstance().adRequest = null;
        GlobalApplication.getInstance().loadInterstitialAd();
        Intent home = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(home);
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }

    @Override
    public void onAdLoaded()
    {
    }
}

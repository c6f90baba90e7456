/*
 * Opens the saved-creations screen only after the shared interstitial ad is closed. On close it
 * clears the application-wide ad and request fields and asks for a new load. It then marks
 * "my_photos" as the home activity's pending action and starts MyCreationActivity. Load and
 * failure callbacks are empty.
 */
package activity.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.HomeActivity;
import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

public class MyCreationsAdListener extends AdListener
{
    public final HomeActivity activity;
    public MyCreationsAdListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        // Detaching the listener and setting both fields to null before loadInterstitialAd means
        // the reload starts from no ad and no request.
        GlobalApplication.getInstance().interstitialAd.setAdListener(null);
        GlobalApplication.getInstance().interstitialAd = null;
        GlobalApplication.getInstance().adRequest = null;
        GlobalApplication.getInstance().loadInterstitialAd();
        HomeActivity.setPendingAction(activity, "my_photos");
        Intent home = new Intent(activity, MyCreationActivity.class);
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

/*
 * Opens the album screen only once the shared interstitial ad is closed. On close, it clears the
 * application-wide interstitial and asks for a new one. It then records "gallery" as the home
 * activity's pending action and starts AlbumActivity. The load and failure callbacks do nothing,
 * so a failed ad never navigates.
 */
package activity.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.AlbumActivity;
import com.zalvalor.beauty.camerafilter.activity.HomeActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

public class AlbumAdCloseListener extends AdListener
{
    public final HomeActivity activity;
    public AlbumAdCloseListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        // The listener is detached and both shared fields are set to null before
        // loadInterstitialAd runs, so that load starts from an empty ad and request.
        GlobalApplication.getInstance().interstitialAd.setAdListener(null);
        GlobalApplication.getInstance().interstitialAd = null;
        GlobalApplication.getInstance().adRequest = null;
        GlobalApplication.getInstance().loadInterstitialAd();
        HomeActivity.setPendingAction(activity, "gallery");
        Intent home = new Intent(activity, AlbumActivity.class);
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

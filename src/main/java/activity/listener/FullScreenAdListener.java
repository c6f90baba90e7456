/*
 * Shows the full-screen viewer's ad view when an ad loads and removes it from layout with GONE
 * when loading fails. The remaining ad callbacks are empty.
 */
package activity.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

public class FullScreenAdListener extends AdListener
{

    public final View view;

    /**
     * Only the view is kept; the FullScreenImageActivity parameter is unused.
     */
    public FullScreenAdListener(FullScreenImageActivity fullScreenImageActivity, View view)
    {
        this.view = view;
    }

    @Override
    public void onAdClosed()
    {
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication()
    {
    }

    @Override
    public void onAdLoaded()
    {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened()
    {
    }
}

/*
 * Ad listener that ties a view's visibility to the ad load result. The view is shown when an ad
 * loads and removed from the layout when loading fails; open, leave and close events are ignored.
 */
package activity.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;

public class CreationAdListener extends AdListener {
    public final View view;

    public CreationAdListener(MyCreationActivity activity, View view) {
        this.view = view;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
        // Uses GONE rather than INVISIBLE, so the empty space is not kept.
        this.view.setVisibility(View.GONE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLeftApplication() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
    }
}

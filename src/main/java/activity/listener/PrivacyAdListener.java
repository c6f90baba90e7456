/*
 * Ad listener for the privacy policy screen. It shows the given view once an ad loads and hides it
 * with GONE when loading fails, so no blank space remains; other ad events do nothing.
 */
package activity.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.activity.PrivacyPolicyActivity;

public class PrivacyAdListener extends AdListener {
    public final View view;

    public PrivacyAdListener(PrivacyPolicyActivity privacyPolicyActivity, View view) {
        this.view = view;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        // This listener changes the view's visibility only here and in onAdFailedToLoad.
        this.view.setVisibility(View.VISIBLE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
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

/*
 * Interstitial-ad callbacks for the crop screen. When the ad is closed, the listener releases the
 * shared interstitial and has a new one loaded. It then saves the cropped bitmap and opens the
 * effect screen with the saved file's path. Load success and failure are only logged.
 */
package activity.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.activity.CropActivity;
import com.zalvalor.beauty.camerafilter.activity.EffectActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

import app.common.AppState;

import java.io.File;

public class CropAdListener extends AdListener {
    public final CropActivity activity;
    public final Bitmap bitmap;

    public CropAdListener(CropActivity activity, Bitmap bmp) {
        this.activity = activity;
        this.bitmap = bmp;
    }

    public void onAdClosed() {
        // The listener is detached first, then the ad and request are dropped, so later events
        // from this ad no longer reach here before the application loads the next one.
        GlobalApplication.getInstance().interstitialAd.setAdListener(null);
        GlobalApplication.getInstance().interstitialAd = null;
        GlobalApplication.getInstance().adRequest = null;
        GlobalApplication.getInstance().loadInterstitialAd();
        AppState.editMode = 1;
        // The returned path goes to EffectActivity under the "cropfile" extra; the Uri built from
        // it is used only in the log line.
        String str = AppState.saveBitmap(this.bitmap, this.activity);
        Uri path = Uri.fromFile(new File(str));
        Intent intent = new Intent(this.activity, EffectActivity.class);
        intent.putExtra("cropfile", str);
        Log.e("TAG", "startResultActivity:----> " + str);
        Log.e("TAG", "startResultActivity uri:----> " + path);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // Finishing removes the crop screen, so Back from the effect screen does not return to it.
        this.activity.finish();
    }

    public void onAdFailedToLoad(int errorCode) {
        Log.e(CropActivity.TAG, "onAdFailedToLoad: ");
    }

    public void onAdLoaded() {
        Log.e(CropActivity.TAG, "onAdLoaded: ");
    }
}

/*
 * Picasso load callback for the effect screen: success hides the activity's progress bar and logs,
 * while onError does nothing, so the bar stays visible.
 */
package activity.listener;

import android.util.Log;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

import com.squareup.picasso.Callback;

public class PhotoSavedListener implements Callback {
    public final EffectActivity activity;

    public PhotoSavedListener(EffectActivity activity) {
        this.activity = activity;
    }

    public void onError() {
    }

    public void onSuccess() {
        this.activity.progressBar.setVisibility(View.GONE);
        Log.e("TAG", "onSuccess: Photo");
    }
}

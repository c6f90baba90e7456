/*
 * Click handler that puts the camera into auto flash mode by updating the shared flash state and
 * then asking the activity's flash controller to refresh.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

import app.common.AppState;

public class AutoModeClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public AutoModeClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Index 1 and the "auto" string are set together, and both are set before refresh() is
        // called.
        CameraActivity.flashModeIndex = 1;
        AppState.flashMode = "auto";
        CameraActivity.getFlashController(this.activity).refresh();
    }
}

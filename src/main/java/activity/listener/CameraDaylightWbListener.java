/*
 * Click handler for the daylight white balance choice. Both static writes, the settingChanged flag
 * set to 1 and the mode string in AppState, happen before the camera preview's updateParameters is
 * called.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import app.common.AppState;

public class CameraDaylightWbListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraDaylightWbListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CameraActivity.settingChanged = 1;
        AppState.whiteBalance = "daylight";
        CameraActivity.getCameraPreview(this.activity).updateParameters();
    }
}

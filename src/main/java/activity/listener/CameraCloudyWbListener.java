/*
 * Click handler for the cloudy-daylight white balance choice. It sets CameraActivity's static
 * settingChanged flag to 1 and stores the mode string in AppState, and only then calls
 * updateParameters on the activity's camera preview.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import app.common.AppState;

public class CameraCloudyWbListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraCloudyWbListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CameraActivity.settingChanged = 1;
        AppState.whiteBalance = "cloudy-daylight";
        CameraActivity.getCameraPreview(this.activity).updateParameters();
    }
}

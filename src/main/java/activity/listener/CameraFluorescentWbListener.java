/*
 * Click handler for the fluorescent white balance choice. It marks settingChanged as 1 and puts
 * the mode string into shared AppState, then calls updateParameters on the activity's camera
 * preview.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import app.common.AppState;

public class CameraFluorescentWbListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraFluorescentWbListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CameraActivity.settingChanged = 1;
        AppState.whiteBalance = "fluorescent";
        CameraActivity.getCameraPreview(this.activity).updateParameters();
    }
}

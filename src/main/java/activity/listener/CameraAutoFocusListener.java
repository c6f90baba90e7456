package activity.listener;

import android.hardware.Camera;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraAutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraActivity activity;

    public CameraAutoFocusListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    /**
     * Takes the picture once focusing ends, whether or not focus succeeded, because success is not
     * checked.
     */
    @Override // android.hardware.Camera.AutoFocusCallback
    public void onAutoFocus(boolean success, Camera camera) {
        camera.takePicture(null, null, this.activity.pictureCallback);
        // The focusing flag is cleared only after the capture has been requested.
        CameraActivity.setFocusing(this.activity, false);
    }
}

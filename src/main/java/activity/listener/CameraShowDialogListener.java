/*
 * Click handler that asks CameraActivity to show its managed dialog with id 0. Through the
 * Activity showDialog mechanism, this calls onCreateDialog the first time.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraShowDialogListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraShowDialogListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showDialog(0);
    }
}

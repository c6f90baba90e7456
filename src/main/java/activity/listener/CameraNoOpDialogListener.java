/*
 * Dialog button handler whose onClick does nothing. It keeps no reference to the CameraActivity it
 * receives.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraNoOpDialogListener implements DialogInterface.OnClickListener {

    public CameraNoOpDialogListener(CameraActivity cameraActivity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}

/*
 * Dismiss callback that calls cancel on the dismissed dialog. The CameraActivity given to the
 * constructor is not kept.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraDismissDialogListener
    implements DialogInterface.OnDismissListener
{
    public CameraDismissDialogListener(CameraActivity activity)
    {
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        dialog.cancel();
    }
}

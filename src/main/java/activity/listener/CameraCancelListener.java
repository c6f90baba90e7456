/*
 * Reacts to a dialog cancel by calling cancel on that same dialog. The constructor's activity
 * argument is unused.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraCancelListener
    implements DialogInterface.OnCancelListener
{
    public CameraCancelListener(CameraActivity activity)
    {
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        dialog.cancel();
    }
}

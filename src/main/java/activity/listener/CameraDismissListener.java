/*
 * On dismissal, calls cancel on the dialog interface it receives. The activity argument is neither
 * stored nor used.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraDismissListener
    implements DialogInterface.OnDismissListener
{
    public CameraDismissListener(CameraActivity activity)
    {
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        dialog.cancel();
    }
}

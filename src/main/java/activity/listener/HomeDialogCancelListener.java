/*
 * Dialog button handler that cancels the dialog. The home activity argument is discarded.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

public class HomeDialogCancelListener implements DialogInterface.OnClickListener
{
    public HomeDialogCancelListener(HomeActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}

/*
 * Confirm handler that cancels the current dialog and then asks the home activity to open its exit
 * dialog, so the first dialog is closed before the second opens.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

public class HomeDialogConfirmListener implements DialogInterface.OnClickListener
{
    public final HomeActivity activity;

    public HomeDialogConfirmListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        HomeActivity.openExitDialog(activity);
    }
}

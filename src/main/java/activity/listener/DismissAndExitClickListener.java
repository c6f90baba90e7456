/*
 * Click handler that first cancels the given dialog, then runs the home activity's exitToSuper
 * step, then finishes the activity. The dialog is closed before the activity goes away.
 */
package activity.listener;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

public class DismissAndExitClickListener
    implements android.view.View.OnClickListener
{
    public final Dialog dialog;
    public final HomeActivity activity;

    public DismissAndExitClickListener(HomeActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.cancel();
        HomeActivity.exitToSuper(activity);
        activity.finish();
    }
}

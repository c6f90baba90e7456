package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

/**
 * Dialog button handler with an empty body; it touches neither the dialog nor the home activity it
 * was given.
 */
public class EmptyHomeDialogClickListener implements DialogInterface.OnClickListener
{
    public EmptyHomeDialogClickListener(HomeActivity homeActivity)
    {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}

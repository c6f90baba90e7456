package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

/**
 * Dialog button handler that cancels the dialog whichever button was pressed. The
 * FullScreenImageActivity argument is ignored.
 */
public class CancelDialogClickListener implements DialogInterface.OnClickListener
{
    public CancelDialogClickListener(FullScreenImageActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}

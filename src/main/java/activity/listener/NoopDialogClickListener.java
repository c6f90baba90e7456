/*
 * Dialog button handler with an empty body. The FullScreenImageActivity given to it is not kept.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

public class NoopDialogClickListener
    implements DialogInterface.OnClickListener
{

    public NoopDialogClickListener(FullScreenImageActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}

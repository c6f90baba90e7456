package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

/**
 * Click handler that opens managed dialog id 1 on the camera screen, the list whose picks
 * CameraSecondaryItemClickListener handles and dismisses.
 */
public class ShowDialogClickListener
    implements android.view.View.OnClickListener
{
    public final CameraActivity activity;

    public ShowDialogClickListener(CameraActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.showDialog(1);
    }
}

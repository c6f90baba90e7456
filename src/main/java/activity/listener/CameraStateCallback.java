/*
 * Camera event handler that fires the activity's trigger action at a moment chosen by the
 * activity's trigger mode.
 */
package activity.listener;

import android.content.Context;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import com.zalvalor.beauty.camerafilter.camera.CameraEventHandler;

public class CameraStateCallback extends CameraEventHandler
{
    public final CameraActivity activity;

    public CameraStateCallback(CameraActivity cameraActivity, Context context)
    {
        super(context);
        activity = cameraActivity;
    }

    @Override
    public void onPreviewStart()
    {
        // Mode 0 fires as soon as the preview starts. Mode 1 fires only on resume, and only while
        // isBusy is false. Any other mode never fires from here.
        if (CameraActivity.getTriggerMode(activity) == 0)
        {
            CameraActivity.triggerAction(activity);
        }
    }

    @Override
    public void onPreviewResume()
    {
        if (CameraActivity.getTriggerMode(activity) == 1 && !CameraActivity.isBusy(activity))
        {
            CameraActivity.triggerAction(activity);
        }
    }
}

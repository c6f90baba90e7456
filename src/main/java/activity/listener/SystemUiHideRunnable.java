/*
 * Runnable that logs and then hides the camera screen's system UI through
 * CameraActivity.hideSystemUi. Being a Runnable, it can be handed to a handler or view to run
 * later.
 */
package activity.listener;

import android.util.Log;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class SystemUiHideRunnable
    implements Runnable
{
    public final CameraActivity activity;

    public SystemUiHideRunnable(CameraActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Log.d("CameraActivity", "Start systemUiHider.");
        CameraActivity.hideSystemUi(activity);
    }
}

/*
 * Opens MyCreationActivity from the camera screen when CameraActivity.hasPermissions reports the
 * permissions granted. Otherwise it requests them instead of starting the screen. In both branches
 * the pending action is set to "my_photos" first.
 */
package activity.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;

public class MyCreationsClickListener
    implements android.view.View.OnClickListener
{
    public final CameraActivity activity;

    public MyCreationsClickListener(CameraActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (CameraActivity.hasPermissions(activity))
        {
            CameraActivity.setPendingAction(activity, "my_photos");
            Intent in = new Intent(activity, MyCreationActivity.class);
            activity.startActivity(in);
        }
        else
        {
            CameraActivity.setPendingAction(activity, "my_photos");
            // Request code 23 identifies this request in the activity's permission result
            // callback.
            ActivityCompat.requestPermissions(activity, CameraActivity.permissions.toArray(new String[CameraActivity.getPermissionList(activity).size()]), 23);
        }
    }
}

/*
 * Dialog button handler that opens the system application-details settings page for this app. The
 * page is addressed by a package URI built from the activity's own package name.
 */
package activity.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

public class FullScreenAppSettingsListener
    implements DialogInterface.OnClickListener
{
    public final FullScreenImageActivity activity;

    public FullScreenAppSettingsListener(FullScreenImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK makes the settings screen start in its own task rather than on
        // top of this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

/*
 * Dialog click handler that sends the user from the crop screen to the system's details page for
 * this app's own package.
 */
package activity.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalvalor.beauty.camerafilter.activity.CropActivity;

/**
 * Opens the system settings page of this app.
 */
public class CropAppSettingsListener implements DialogInterface.OnClickListener {
    public final CropActivity activity;

    public CropAppSettingsListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The "package" URI built from getPackageName() picks which app the details page shows;
        // the which argument is ignored, so any button starts it.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null));
        // NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}

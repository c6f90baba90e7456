/*
 * Dialog button handler that opens the system app-details settings screen for this app's own
 * package, built from CameraActivity's package name; it does not check which button was pressed.
 */
package activity.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraAppSettingsListener implements DialogInterface.OnClickListener {
    public final CameraActivity activity;

    public CameraAppSettingsListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.activity.getPackageName(), null));
        // Adds NEW_TASK so the settings screen starts in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}

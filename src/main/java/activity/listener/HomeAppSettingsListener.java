/*
 * Dialog button handler for HomeActivity that opens the system app-details screen for this app. It
 * uses a package: URI built from the activity's package name.
 */
package activity.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

public class HomeAppSettingsListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public HomeAppSettingsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.activity.getPackageName(), null));
        // Needed so the settings screen opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}

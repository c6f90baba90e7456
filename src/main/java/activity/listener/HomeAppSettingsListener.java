package activity.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

/**
 * Opens this app's system details page from a dialog button.
 */
public class HomeAppSettingsListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public HomeAppSettingsListener(HomeActivity i) {
        this.activity = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.activity.getPackageName(), null));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the settings screen starts in its own task.
        intent.addFlags(268435456);
        this.activity.startActivity(intent);
    }
}

/*
 * Dialog button handler for MyCreationActivity that opens the system details page for this app. It
 * builds a package: URI from the activity's package name and ignores which button was pressed.
 */
package activity.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;

public class CreationAppSettingsListener implements DialogInterface.OnClickListener {
    public final MyCreationActivity activity;

    public CreationAppSettingsListener(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.activity.getPackageName(), null));
        // NEW_TASK starts the settings screen in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}

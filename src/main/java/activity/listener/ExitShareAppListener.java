/*
 * A view click handler that keeps the home activity and a dialog, both given at construction. Each
 * tap cancels the dialog first and then has the activity start a plain-text send intent.
 */
package activity.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

/**
 * Closes the exit dialog and shares the app's store link through the system's share chooser.
 */
public class ExitShareAppListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public ExitShareAppListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancelling runs any cancel listener the dialog has and removes the dialog before the
        // chooser opens.
        dialog.cancel();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link is built from the running package's own name.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share app"));
    }
}

/*
 * Dialog click handler for the crop screen whose onClick does nothing; the activity passed in is
 * not stored.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.CropActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(CropActivity activity) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}

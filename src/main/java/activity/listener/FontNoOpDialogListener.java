/*
 * Dialog click handler for the font screen whose onClick does nothing; the activity passed to the
 * constructor is not kept.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

public class FontNoOpDialogListener implements DialogInterface.OnClickListener {
    public FontNoOpDialogListener(FontActivity activity) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}

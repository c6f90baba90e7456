/*
 * Dialog button handler for MyCreationActivity whose onClick does nothing. It neither stores the
 * activity nor acts on the pressed button.
 */
package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;

public class CreationDismissListener implements DialogInterface.OnClickListener {

    public CreationDismissListener(MyCreationActivity myCreationActivity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}

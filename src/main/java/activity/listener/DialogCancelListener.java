/*
 * Click handler that cancels the given dialog, which also fires any cancel listener set on it. The
 * HomeActivity argument is not kept.
 */
package activity.listener;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(HomeActivity homeActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.cancel();
    }
}

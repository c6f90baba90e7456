/*
 * Handles a pick from the camera screen's secondary list dialog, id 1, which
 * ShowDialogClickListener opens. It sets selectionSource to 0 and records both the list position
 * and the item's string in AppState and the activity. It then refreshes the preview helper and
 * dismisses the dialog.
 */
package activity.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import app.common.AppState;

public class CameraSecondaryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    public final CameraActivity activity;

    public CameraSecondaryItemClickListener(CameraActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CameraActivity.selectionSource = 0;
        // Unlike the primary list handler, this one also keeps the numeric position in
        // AppState.secondaryPosition.
        AppState.secondaryPosition = position;
        Log.e(activity.logTag, "onClick item:----> " + AppState.secondaryPosition);
        CameraActivity.secondarySelection = parent.getItemAtPosition(position).toString();
        AppState.secondarySelection = CameraActivity.secondarySelection;
        CameraActivity.getPreviewHelper(activity).refresh();
        activity.dismissDialog(1);
    }
}

/*
 * Handles a pick from the camera screen's primary list dialog. It sets selectionSource to 1 and
 * copies the item's string form into both CameraActivity.primarySelection and
 * AppState.primarySelection. It then refreshes the preview helper so the choice shows, and
 * dismisses managed dialog id 0.
 */
package activity.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import app.common.AppState;

public class CameraItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    public final CameraActivity activity;

    public CameraItemClickListener(CameraActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CameraActivity.selectionSource = 1;
        Log.e(activity.logTag, "onClick item:----> " + AppState.secondaryPosition);
        // The selection is the item's toString value, not its position, and it is written to the
        // activity and to AppState alike.
        CameraActivity.primarySelection = parent.getItemAtPosition(position).toString();
        AppState.primarySelection = CameraActivity.primarySelection;
        CameraActivity.getPreviewHelper(activity).refresh();
        activity.dismissDialog(0);
    }
}

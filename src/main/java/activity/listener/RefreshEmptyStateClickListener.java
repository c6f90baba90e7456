/*
 * Dialog button handler that re-syncs the full-screen viewer's two state views with the database
 * for AppState.currentImage. It looks the image up through dbHelper.find. When the returned string
 * matches the image name, ignoring case, it shows the active view and hides the inactive one;
 * otherwise it does the reverse. The row count is only logged.
 */
package activity.listener;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;
import app.common.AppState;

public class RefreshEmptyStateClickListener implements DialogInterface.OnClickListener
{
    public final FullScreenImageActivity activity;

    public RefreshEmptyStateClickListener(FullScreenImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Toggle the two state views depending on whether the current image is stored in the database
        String photoState = activity.dbHelper.find(AppState.currentImage);
        // A null result from find makes equalsIgnoreCase return false, so a missing entry shows
        // the inactive view.
        if (AppState.currentImage.equalsIgnoreCase(photoState))
        {
            FullScreenImageActivity.getActiveView(activity).setVisibility(View.VISIBLE);
            FullScreenImageActivity.getInactiveView(activity).setVisibility(View.GONE);
        }
        else
        {
            FullScreenImageActivity.getActiveView(activity).setVisibility(View.GONE);
            FullScreenImageActivity.getInactiveView(activity).setVisibility(View.VISIBLE);
        }
        long count = activity.dbHelper.count();
        Log.e("dbhelper", "" + count);
    }
}

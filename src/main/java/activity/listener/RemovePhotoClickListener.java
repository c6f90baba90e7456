/*
 * Dialog button handler that removes AppState.currentImage from the database and drops the current
 * page from the viewer's photo list. If the list empties, it resets the counter and leaves.
 * Otherwise it rebinds the pager one page back and re-syncs the two state views with the database.
 * It finishes the activity when the database is empty, unless the viewer was opened from
 * MyPhotosFragment.
 */
package activity.listener;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;
import app.common.AppState;

public class RemovePhotoClickListener implements DialogInterface.OnClickListener
{
    public final FullScreenImageActivity activity;

    public RemovePhotoClickListener(FullScreenImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.dbHelper.remove(AppState.currentImage);
        if (FullScreenImageActivity.getPhotoList(activity).size() > 0)
        {
            FullScreenImageActivity.getPhotoList(activity).remove(activity.viewPager.getCurrentItem());
            // The pager has not been notified yet, so getCurrentItem still returns the removed
            // page's index.
            int current = activity.viewPager.getCurrentItem();
            if (FullScreenImageActivity.getPhotoList(activity).size() == 0)
            {
                // When the list empties, the counter is reset and the screen is left.
                FullScreenImageActivity.getCounterView(activity).setText("00 / ");
                activity.onBackPressed();
                return;
            }
            activity.adapter.notifyDataSetChanged();
            activity.viewPager.setAdapter(activity.adapter);

            // Example: removing index 2 of 3 leaves 2 entries and selects page 1. Removing index 0
            // requests page -1, which ViewPager clamps to 0.
            activity.viewPager.setCurrentItem(current - 1);

            FullScreenImageActivity.setCurrentPosition(activity, activity.viewPager.getCurrentItem());
        }

        // Toggle the two state views depending on whether the current image is stored in the database
        String photoState = activity.dbHelper.find(AppState.currentImage);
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
        // Both must hold: the source screen is anything other than MyPhotosFragment (compared
        // ignoring case), and no rows remain.
        if (!AppState.sourceScreen.equalsIgnoreCase("MyPhotosFragment") && count == 0)
        {
            activity.finish();
        }

        Log.e("dbhelper", "" + count);
    }
}

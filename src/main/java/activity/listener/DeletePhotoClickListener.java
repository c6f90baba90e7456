/*
 * Confirms deletion of the photo at a fixed position in the full-screen viewer's photo list. It
 * calls delete on that entry, and only when this returns true does it drop the entry from the
 * list, rebind the pager and select the previous page. The dialog is cancelled in every case.
 */
package activity.listener;

import android.content.DialogInterface;
import android.util.Log;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

public class DeletePhotoClickListener
    implements DialogInterface.OnClickListener
{
    public final FullScreenImageActivity activity;
    /**
     * Captured when the dialog is built and used as the list index at click time.
     */
    public final int position;

    public DeletePhotoClickListener(FullScreenImageActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Log.e("TAG", "al_my_photos.size():" + FullScreenImageActivity.getPhotoList(activity).size());
        // An empty list skips deletion entirely, so get(position) is never reached with no
        // entries.
        if (FullScreenImageActivity.getPhotoList(activity).size() > 0)
        {
            boolean isDeleted = FullScreenImageActivity.getPhotoList(activity).get(position).delete();
            Log.e("TAG", "isDeleted:" + isDeleted);
            if (isDeleted)
            {
                FullScreenImageActivity.getPhotoList(activity).remove(position);
                if (FullScreenImageActivity.getPhotoList(activity).size() == 0)
                {
                    activity.onBackPressed();
                }
                activity.adapter.notifyDataSetChanged();
                activity.viewPager.setAdapter(activity.adapter);
                // Example: deleting index 3 of 5 leaves 4 entries and selects page 2. Deleting
                // index 0 requests page -1, which ViewPager clamps to 0.
                activity.viewPager.setCurrentItem(position - 1);
                // The page is read back from the pager, so the stored position matches the clamped
                // value.
                FullScreenImageActivity.setCurrentPosition(activity, activity.viewPager.getCurrentItem());
            }
        }
        dialog.cancel();
    }
}

/*
 * Click handler that sends a tap on the back control through the activity's onBackPressed, so it
 * gets the same handling as the system back key.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.AlbumImagesActivity;

public class AlbumImagesBackClickListener
    implements android.view.View.OnClickListener
{
    public final AlbumImagesActivity activity;

    public AlbumImagesBackClickListener(AlbumImagesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}

/*
 * Click handler that finishes the album activity, which returns the user to the screen beneath it
 * in the back stack.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.AlbumActivity;

public class AlbumCloseClickListener
    implements android.view.View.OnClickListener
{
    public final AlbumActivity activity;

    public AlbumCloseClickListener(AlbumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}

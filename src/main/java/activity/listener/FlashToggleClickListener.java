/*
 * Toggles the camera flash from a button when CameraActivity.flashSupported is true. Otherwise it
 * shows a short "flash not supported" toast and changes nothing.
 */
package activity.listener;

import android.view.View;
import android.widget.Toast;

import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import app.common.AppState;

public class FlashToggleClickListener
    implements android.view.View.OnClickListener
{
    public final CameraActivity activity;

    public FlashToggleClickListener(CameraActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (CameraActivity.flashSupported)
        {
            // The global AppState.flashOn is flipped first, then passed to the camera helper and
            // used to pick the icon. When flashOn is true the button shows ic_flash_off; when
            // false it shows ic_flash_on.
            AppState.flashOn = !AppState.flashOn;
            CameraActivity.getCameraHelper(activity).setFlash(AppState.flashOn);
            activity.ibFlash.setImageResource(AppState.flashOn ? R.drawable.ic_flash_off : R.drawable.ic_flash_on);
        }
        else
        {
            Toast.makeText(activity, "flash not supported", Toast.LENGTH_SHORT).show();
        }
    }
}

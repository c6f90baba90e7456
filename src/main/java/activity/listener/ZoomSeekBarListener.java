package activity.listener;

import android.util.Log;
import android.widget.SeekBar;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import app.common.AppState;
import com.zalvalor.beauty.camerafilter.helper.ZoomPreferences;

public class ZoomSeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{
    public final CameraActivity activity;

    public ZoomSeekBarListener(CameraActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        Log.e("TAG", "is front : onProgressChanged : " + CameraActivity.frontCamera);
        // Any exception is printed and swallowed, so a failing zoom write never escapes this
        // callback.
        try
        {
            // Front and back cameras keep separate zoom values in AppState. Only the active
            // camera's value changes, and both branches copy it to the activity and persist it
            // through ZoomPreferences; the camera then takes the new zoom.
            if (CameraActivity.frontCamera)
            {
                AppState.frontZoom = progress;
                activity.zoom = AppState.frontZoom;
                ZoomPreferences.setZoom(activity.zoom);
                Log.e(activity.logTag, "onProgressChanged: front : " + progress);
            } else
            {
                AppState.backZoom = progress;
                activity.zoom = AppState.backZoom;
                ZoomPreferences.setZoom(activity.zoom);
                Log.e(activity.logTag, "onProgressChanged: back : " + progress);
            }
            CameraActivity.getCameraPreview(activity).updateParameters();
            Log.e("TAG", "onProgressChanged: zoom_seekbar: " + activity.zoom);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}

package activity.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;

public class RateAppClickListener implements android.view.View.OnClickListener
{
    public final HomeActivity activity;

    public RateAppClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Tries the market: URI first. If no app handles it, ActivityNotFoundException falls back
        // to the Play Store web page.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // An exception thrown by this fallback is not caught.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}

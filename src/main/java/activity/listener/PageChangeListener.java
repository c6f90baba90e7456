package activity.listener;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

public class PageChangeListener
    implements ViewPager.OnPageChangeListener
{
    public final FullScreenImageActivity activity;

    public PageChangeListener(FullScreenImageActivity activity)
    {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int arg0)
    {
    }

    /**
     * Runs on every scroll frame, not only when a page settles, so the position and views are
     * refreshed many times during one swipe.
     */
    public void onPageScrolled(int postion, float positionOffSet, int positionOffsetPixels)
    {
        Log.e("TAG", "onPageScrolled");
        FullScreenImageActivity.setCurrentPosition(activity, postion);
        FullScreenImageActivity.updateViews(activity);
    }

    public void onPageSelected(int arg0)
    {
    }
}

/*
 * Keeps the full-screen viewer in step with the pager. Only page selection is acted on; the scroll
 * and scroll-state callbacks are empty.
 */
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

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * Runs once a page is selected, so the position and views follow the page that settles.
     */
    public void onPageSelected(int position)
    {
        // The position is stored before updateViews runs, so updateViews is called with the new
        // page already recorded.
        Log.e("TAG", "onPageSelected");
        FullScreenImageActivity.setCurrentPosition(activity, position);
        FullScreenImageActivity.updateViews(activity);
    }
}

/*
 * ViewPager adapter with one page per file, each a LinearLayout inflated from item_pager_image
 * holding an image view and a spinner. The page layout itself is the key object returned from
 * instantiateItem. That is why isViewFromObject compares by identity and destroyItem removes that
 * same layout.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.share.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public Context context;

    public ImagePagerAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
        // The inflater is fetched once here and reused for every page.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((LinearLayout) obj);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((LinearLayout) obj);
    }

    /** Adds the page for a file: its picture, loaded by Picasso, with a spinner until it shows. */
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the page is added to the container explicitly below.
        LinearLayout page = (LinearLayout) this.inflater.inflate(R.layout.item_pager_image, viewGroup, false);
        TouchImageView imageView = page.findViewById(R.id.iv_full_image);
        ProgressBar progressBar = page.findViewById(R.id.progressBar);
        // Loading is asynchronous; ImageLoadCallback swaps the spinner for the image when it
        // finishes.
        Picasso.with(this.context).load(this.files.get(i)).into(imageView, new ImageLoadCallback(this, progressBar, imageView));
        viewGroup.addView(page);
        return page;
    }
}

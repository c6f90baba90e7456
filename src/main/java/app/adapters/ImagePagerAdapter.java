package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager with one page per file in the list.
 */
public class ImagePagerAdapter extends b.v.a.a_2 {
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public Context context;

    public ImagePagerAdapter(Context i, ArrayList<File> arrayList2) {
        this.context = i;
        this.files = arrayList2;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int a() {
        return this.files.size();
    }

    @Override
    public boolean a(View view, Object obj) {
        // A page view matches its key only when they are the same LinearLayout instance.
        return view == ((LinearLayout) obj);
    }

    @Override
    public void a(ViewGroup viewGroup, int i, Object obj) {
        // The object must be the LinearLayout that was added for that page, or the cast throws.
        viewGroup.removeView((LinearLayout) obj);
    }
}

package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.beauty.camerafilter.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of image files, three across, each with a spinner until its image arrives.
 */
public class CakeAdapter extends RecyclerView.Adapter {
    public CakeSelectionListener listener;
    public final Context context;
    public int displayWidth;
    public ArrayList<File> files = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CakeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CakeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_name, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CakeViewHolder cakeViewHolder = (CakeViewHolder) holder;
        // Holders are never recycled, so each bound position keeps its own view.
        cakeViewHolder.setIsRecyclable(false);
        RequestCreator load = Picasso.with(this.context).load(this.files.get(i));
        load.noFade();
        // The load listener hides this row's spinner once the image is shown.
        load.into(cakeViewHolder.cakeImage, new CakeImageLoadListener(this, cakeViewHolder));
        ImageView imageView = cakeViewHolder.cakeImage;
        // Width is a third of the display width and height 1.2 times that, e.g. 1080 px gives 360
        // by 432 px.
        imageView.getLayoutParams().width = this.displayWidth / 3;
        ImageView imageView2 = cakeViewHolder.cakeImage;
        ViewGroup.LayoutParams layoutParams = imageView2.getLayoutParams();
        double d = (double) (this.displayWidth / 3);
        Double.isNaN(d);
        Double.isNaN(d);
        layoutParams.height = (int) (d * 1.2d);
        // Each listener keeps its bind-time position.
        cakeViewHolder.itemView.setOnClickListener(new CakeClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public class CakeViewHolder extends RecyclerView.ViewHolder {
        public ImageView cakeImage;
        public ProgressBar progressBar;

        public CakeViewHolder(View view) {
            super(view);
            this.cakeImage = (ImageView) view.findViewById(R.id.iv_cake_image);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    public interface CakeSelectionListener {

    }

    public CakeAdapter(Context context2, ArrayList<File> arrayList, CakeSelectionListener listener) {
        this.context = context2;
        this.files = arrayList;
        // The context must be an Activity; the width is read once here, so later display changes
        // are not seen.
        this.displayWidth = ((Activity) context2).getWindowManager().getDefaultDisplay().getWidth();
        ((Activity) context2).getWindowManager().getDefaultDisplay().getHeight();
        this.listener = listener;
    }
}

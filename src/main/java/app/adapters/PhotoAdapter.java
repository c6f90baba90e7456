/*
 * RecyclerView adapter that shows a grid of image files from a list of paths. On click it hands
 * the chosen path to the crop screen through PhotoClickListener. Images load through Universal
 * Image Loader with options built once, and the name label in the shared cell layout is hidden.
 */
package app.adapters;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.beauty.camerafilter.R;
import app.common.AppState;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public DisplayImageOptions imageOptions;
    public List<String> imagePaths = new ArrayList<>();

    public PhotoAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        // Uses a loading drawable while fetching, memory and disk caching, and RGB_565 decoding at
        // 2 bytes per pixel.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.progress_animation);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = builder.build();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // Disables recycling for this holder, so it is never reused for another position.
        photoViewHolder.setIsRecyclable(false);
        // The item_phone_photo layout includes an album name label, which this grid does not use.
        photoViewHolder.albumName.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage("file:///" + this.imagePaths.get(i), photoViewHolder.albumImage, this.imageOptions);
        // The height is a fifth of the stored screen width; for example, 1080 px gives 216 px.
        photoViewHolder.albumImage.getLayoutParams().height = AppState.screenWidth / 5;
        // Each bind creates a listener holding position i.
        photoViewHolder.itemView.setOnClickListener(new PhotoClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView albumImage;
        public TextView albumName;

        public PhotoViewHolder(View view) {
            super(view);
            this.albumName = view.findViewById(R.id.tv_album_name);
            this.albumImage = view.findViewById(R.id.iv_album_image);
        }
    }
}

/*
 * RecyclerView adapter that shows one grid cell per album, with its cover image and name, and
 * opens the album's images on click. Cover images load through Universal Image Loader using
 * options built once in the constructor. The click handler reads the album list and fills
 * imagePaths, a list the adapter shares with it.
 */
package app.adapters;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.beauty.camerafilter.R;
import app.model.Album;
import app.common.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AlbumAdapter extends RecyclerView.Adapter {
    public Context context;
    public DisplayImageOptions imageOptions;
    public List<Album> albums = new ArrayList<>();
    public ArrayList<String> imagePaths = new ArrayList<>();

    public AlbumAdapter(Context context, Vector<Album> albums) {
        this.context = context;
        this.albums = albums;
        // Shows a loading drawable while fetching and caches in memory and on disk. It decodes as
        // RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.progress_animation);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = builder.build();
    }

    @Override
    public AlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        // Opts this holder out of recycling, so RecyclerView will not reuse it for another
        // position.
        albumViewHolder.setIsRecyclable(false);
        ImageLoader.getInstance().displayImage("file:///" + this.albums.get(i).coverPath, albumViewHolder.albumImage, this.imageOptions);
        // The image height is a quarter of the stored screen width; for example, a screen width of
        // 1080 px gives a height of 270 px.
        albumViewHolder.albumImage.getLayoutParams().height = AppState.screenWidth / 4;
        albumViewHolder.albumName.setText(this.albums.get(i).name);
        // A new listener is created on each bind and captures position i.
        albumViewHolder.itemView.setOnClickListener(new AlbumItemClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView albumImage;
        public TextView albumName;

        public AlbumViewHolder(View view) {
            super(view);
            this.albumName = view.findViewById(R.id.tv_album_name);
            this.albumImage = view.findViewById(R.id.iv_album_image);
        }
    }
}

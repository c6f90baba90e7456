/*
 * Fills grid cells from a list of image files. Each cell is sized from the shared
 * AppState.screenWidth, loaded by Picasso with FavouritesImageLoadListener, and given a
 * FavouritesClickListener that holds the cell's position. A tap reaches the listener passed to the
 * constructor, which FavouritesClickListener casts to FavouritesHost.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalvalor.beauty.camerafilter.R;

import java.io.File;
import java.util.ArrayList;

import app.common.AppState;

/**
 * Grid of the favourite pictures, three across, each with a spinner until its image arrives.
 */
public class FavouritesAdapter extends RecyclerView.Adapter {
    /**
     * Read back only by FavouritesClickListener, which casts it to FavouritesHost.
     */
    public FavouritesSelectionListener listener;
    public final Context context;
    /**
     * Held by reference, so getItemCount and each bind read the list's current size and entries.
     */
    public ArrayList<File> files;

    public FavouritesAdapter(Context context, ArrayList<File> files, FavouritesSelectionListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public FavouritesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        return new FavouritesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_name, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FavouritesViewHolder viewHolder = (FavouritesViewHolder) holder;
        // A third of the screen wide and 1.2 times that high, as in MyPhotosAdapter.
        viewHolder.image.getLayoutParams().width = AppState.screenWidth / 3;
        // AppState.screenWidth must be set before binding, or the sizes come out 0. The integer
        // division comes first: 1080 gives 360, then 432.
        viewHolder.image.getLayoutParams().height = (int) (AppState.screenWidth / 3 * 1.2d);
        Picasso.with(this.context).load(this.files.get(i)).noFade()
                .into(viewHolder.image, new FavouritesImageLoadListener(this, viewHolder));
        // A new listener is made on each bind and holds the position i of that bind.
        viewHolder.itemView.setOnClickListener(new FavouritesClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    /**
     * An inner class, so each holder also holds a reference to its adapter.
     */
    public class FavouritesViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;

        public FavouritesViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_cake_image);
            this.progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Declares no methods. It only types the listener field.
     */
    public interface FavouritesSelectionListener {
    }
}

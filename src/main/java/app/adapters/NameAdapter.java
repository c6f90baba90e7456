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
public class NameAdapter extends RecyclerView.Adapter {
    public AlbumCallback listener;
    public final Context context;
    public ArrayList<File> files;

    public NameAdapter(Context context, ArrayList<File> files, AlbumCallback listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_name, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        // A third of the screen wide and 1.2 times that high, as in CakeAdapter.
        nameViewHolder.image.getLayoutParams().width = AppState.screenWidth / 3;
        nameViewHolder.image.getLayoutParams().height = (int) (AppState.screenWidth / 3 * 1.2d);
        Picasso.with(this.context).load(this.files.get(i)).noFade()
                .into(nameViewHolder.image, new NameImageLoadListener(this, nameViewHolder));
        nameViewHolder.itemView.setOnClickListener(new NameClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public class NameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;

        public NameViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_cake_image);
            this.progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public interface AlbumCallback {
    }
}

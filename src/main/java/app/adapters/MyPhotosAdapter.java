/*
 * Binds a list of picture files to a RecyclerView grid. Each row loads its file with Picasso into
 * an image a third of the screen width across, and a tap goes to MyPhotosClickListener with that
 * row's position. The screen width is read once, in the constructor, from the context, which must
 * be an Activity.
 */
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

public class MyPhotosAdapter extends RecyclerView.Adapter {
    public MyPhotosSelectionListener listener;
    public final Context context;
    public int displayWidth;
    public ArrayList<File> files = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyPhotosViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyPhotosViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_name, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyPhotosViewHolder viewHolder = (MyPhotosViewHolder) holder;
        viewHolder.setIsRecyclable(false);
        RequestCreator load = Picasso.with(this.context).load(this.files.get(i));
        load.noFade();
        // MyPhotosImageLoadListener gets the holder, so it can act on this row's views when
        // Picasso finishes the load.
        load.into(viewHolder.image, new MyPhotosImageLoadListener(this, viewHolder));
        viewHolder.image.getLayoutParams().width = this.displayWidth / 3;
        // Images are a third of the screen width across and 1.2 times that tall. On a 1080 px
        // screen they are 360 by 432.
        viewHolder.image.getLayoutParams().height = (int) (this.displayWidth / 3 * 1.2d);
        // The listener keeps the position bound now, not one read from the holder at tap time.
        viewHolder.itemView.setOnClickListener(new MyPhotosClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public class MyPhotosViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;

        public MyPhotosViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_cake_image);
            this.progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public interface MyPhotosSelectionListener {

    }

    public MyPhotosAdapter(Context context, ArrayList<File> files, MyPhotosSelectionListener listener) {
        this.context = context;
        this.files = files;
        // The cast throws ClassCastException if the context is not an Activity.
        this.displayWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        this.listener = listener;
    }
}

/*
 * Album click handler that copies the album's image paths into the adapter's shared imagePaths
 * list. It then starts AlbumImagesActivity with those paths and the album name. It reads
 * AlbumActivity.instance, so that static field must be set when a click arrives.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.AlbumActivity;
import com.zalvalor.beauty.camerafilter.activity.AlbumImagesActivity;

public class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The list is reused across clicks, so it is cleared first; otherwise paths from an
        // earlier album would remain.
        this.adapter.imagePaths.clear();
        Log.e("TAG", "Images====>" + this.adapter.albums.get(this.position).getImages().size());
        for (int i = 0; i < this.adapter.albums.get(this.position).getImages().size(); i++) {
            this.adapter.imagePaths.add(this.adapter.albums.get(this.position).getImages().get(i).path);
        }
        Log.e("TAG", "acrtivity from1111:==>" + AlbumActivity.instance.getIntent().hasExtra("activity"));
        Intent intent = new Intent(this.adapter.context, AlbumImagesActivity.class);
        intent.putStringArrayListExtra("image_list", this.adapter.imagePaths);
        intent.putExtra("album_name", this.adapter.albums.get(this.position).name);
        // Forwards the marker: when AlbumActivity was started with an activity extra, the images
        // screen gets activity=PhotoAlbum.
        if (AlbumActivity.instance.getIntent().hasExtra("activity")) {
            intent.putExtra("activity", "PhotoAlbum");
        }
        this.adapter.context.startActivity(intent);
    }

    public AlbumItemClickListener(AlbumAdapter albumAdapter, int i) {
        this.adapter = albumAdapter;
        this.position = i;
    }
}

/*
 * Photo click handler that does nothing when the hosting activity was started with an activity
 * extra. Otherwise it stores the tapped path in static AppState.imagePath and opens CropActivity.
 * The intent carries no extra, so the path travels only through AppState.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CropActivity;
import app.common.AppState;

public class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.e("TAG", "acrtivity from:==>" + this.adapter.activity.getIntent().hasExtra("activity"));
        // AlbumItemClickListener adds this extra when it forwards the activity marker.
        if (this.adapter.activity.getIntent().hasExtra("activity")) {
            Log.e("AlbumAdapter", "onClick: if condition ");
            return;
        }
        AppState.imagePath = this.adapter.imagePaths.get(this.position);
        Log.e("Share.imageUrl------>", AppState.imagePath);
        Intent intent = new Intent(this.adapter.activity, CropActivity.class);
        this.adapter.activity.startActivity(intent);
    }

    public PhotoClickListener(PhotoAdapter photoAdapter, int i) {
        this.adapter = photoAdapter;
        this.position = i;
    }
}

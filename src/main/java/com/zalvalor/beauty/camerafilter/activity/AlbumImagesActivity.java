/*
 * Shows the images of one album in a scrolling grid, with a banner ad in its own container.
 * onCreate reads the album name and image path list from the launching intent, hands the list to
 * PhotoAdapter and shows the name as the title. The cancel button and the back key both leave the
 * screen. The static currentActivity tracks the newest instance, so other code can reach it while
 * it is alive.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.R;

import app.adapters.PhotoAdapter;
import activity.listener.AlbumImagesAdListener;
import activity.listener.AlbumImagesBackClickListener;

import java.util.ArrayList;

public class AlbumImagesActivity extends AppCompatActivity {

    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    /**
     * Points at the most recently created instance, and is cleared when that instance is
     * destroyed.
     */
    public static Activity currentActivity = null;

    public String album_Name;
    public ImageView cancelButton;
    public TextView titleView;

    public AlbumImagesActivity() {
        Boolean.valueOf(true);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_images);

        currentActivity = this;

        // Must follow setContentView, since loadBannerAd looks up layoutViewAdd in this layout.
        loadBannerAd();

        // Requires the launching intent to carry extras; getExtras() returns null otherwise and
        // this line throws.
        album_Name = getIntent().getExtras().getString("album_name");

        cancelButton = findViewById(R.id.iv_cancel);
        titleView = findViewById(R.id.title);

        recyclerView = findViewById(R.id.rcv_album_images);
        // A span count of 3 lays the images out three per row, so ten images fill four rows, the
        // last holding one.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<String> imageList = getIntent().getStringArrayListExtra("image_list");
        adapter = new PhotoAdapter(this, imageList);
        recyclerView.setAdapter(adapter);
        titleView.setText(album_Name);

        cancelButton.setOnClickListener(new AlbumImagesBackClickListener(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Empties the pool of cached item views, dropping the views kept for reuse as the screen
        // closes.
        recyclerView.getRecycledViewPool().clear();
        finish();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Clears the reference only if it still points here, so an older instance destroyed after
        // a newer one was created leaves the newer one recorded.
        if (currentActivity == this) {
            currentActivity = null;
        }

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Creates the banner in code, adds it to layoutViewAdd, then loads it with the listed test
     * devices. The listener gets the container so it can act on the ad's load events.
     */
    public void loadBannerAd() {
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout mainLayout = findViewById(R.id.layoutViewAdd);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_id));
        mainLayout.addView(mAdView);
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                // Add test devices to show Test Ads
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C")
                .addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A")
                .addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE")
                .addTestDevice("3C61AA36003C407DBAE9DF4532246C29")
                .addTestDevice("79B8E876A8F384F41C9E69420F0BDC81")
                .build();

        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);

        // Set an AdListener on the AdView to respond to lifecycle events for banner ads.
        mAdView.setAdListener(new AlbumImagesAdListener(this, mainLayout));
    }

}

package com.zalvalor.beauty.camerafilter.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.R;

import gallery.ui.PhotoAlbumFragment;
import activity.listener.AlbumAdListener;
import activity.listener.AlbumCloseClickListener;

/**
 * Hosts the photo album fragment above a banner ad. The current instance and its close button are
 * kept in static fields so other classes can reach them.
 */
public class AlbumActivity extends AppCompatActivity {

    /**
     * Set in onCreate to the latest instance, and cleared when that instance is destroyed.
     */
    public static AlbumActivity instance;
    public static ImageView cancelButton;
    public static final String TAG = "AlbumActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        Log.e(TAG, "onCreate: AlbumActivity");
        // Must run after setContentView, because it looks up layoutViewAdd in the inflated layout.
        loadBannerAd();
        instance = this;
        LinearLayout imageLayout = findViewById(R.id.linearLayout);
        cancelButton = findViewById(R.id.iv_cancel);
        FrameLayout simpleFrameLayout = findViewById(R.id.simpleFrameLayout);

        instance = this;


        PhotoAlbumFragment.newInstance();
        PhotoAlbumFragment firstFragment = PhotoAlbumFragment.newInstance();


        // Places the album fragment in simpleFrameLayout on first creation only; after a recreate
        // the restored fragment is already there. commit only schedules the transaction, so the
        // fragment's views are not ready when onCreate returns.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.simpleFrameLayout, firstFragment);

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
        }

        cancelButton.setOnClickListener(new AlbumCloseClickListener(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (instance == this) {
            instance = null;
            cancelButton = null;
        }

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Builds the banner in code and appends it to layoutViewAdd. The ad unit id comes from the
     * banner_id resource. The container is passed to the listener so it can respond to ad events.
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
                .addTestDevice("EAA12DC21F528DB96F58BC191A31B40A")
                .addTestDevice("5C32C489C9B4B5D3C7FC9D552B5293FC")
                .addTestDevice("6E208D529DFBDE3E3E98F0E51EBB0758")
                .addTestDevice("280D2317F9F8A4D8902398869A80B9E5")
                .addTestDevice("3CFD553BE12A3F91EBDB0880ADC909A5")
                .addTestDevice("793654FCB0DB96F1208853352E55BEEF")
                .build();

        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);

        // Set an AdListener on the AdView to respond to lifecycle events for banner ads.
        mAdView.setAdListener(new AlbumAdListener(this, mainLayout));
    }

}

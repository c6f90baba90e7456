/*
 * Swipes through a list built by MyCreationActivity.listCreations: the whole creations folder when
 * AppState.sourceScreen is "MyPhotosFragment", otherwise the favourites in DBHelper. Each page
 * change reaches setCurrentPosition through PageChangeListener, and updateViews then refreshes the
 * counter, AppState.currentImage and which favourite toggle shows. Adding a favourite writes
 * straight to the database, while removing it or deleting the file goes through a Yes/No dialog
 * whose listeners get this activity. The database helper lives from onCreate to onDestroy, and the
 * static getters give the listener classes the list and views.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.share.DBHelper;

import java.io.File;
import java.util.ArrayList;

import activity.listener.FullScreenAppSettingsListener;
import activity.listener.CancelDialogClickListener;
import activity.listener.DeletePhotoClickListener;
import activity.listener.FullScreenAdListener;
import activity.listener.NoopDialogClickListener;
import activity.listener.PageChangeListener;
import activity.listener.RefreshEmptyStateClickListener;
import activity.listener.RemovePhotoClickListener;
import app.adapters.ImagePagerAdapter;
import app.common.AppState;

/**
 * Swipes through the pictures of the list named by AppState.sourceScreen ("MyPhotosFragment": the
 * whole creations folder, otherwise the favourites), starting at the "image_path" extra, with the
 * favourite and delete controls.
 */
public class FullScreenImageActivity extends AppCompatActivity {
    public DBHelper dbHelper;
    public ViewPager viewPager;
    public ImagePagerAdapter adapter;
    private ArrayList<File> photoList;
    private int currentPosition;
    private TextView counterView;
    private View activeView;
    private View inactiveView;

    /** Opens the viewer at the file, on the list that sourceScreen names. */
    public static void open(Fragment fragment, String sourceScreen, File file) {
        // Must be set before the start, since onCreate reads it to pick the list.
        AppState.sourceScreen = sourceScreen;
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), FullScreenImageActivity.class)
                .putExtra("image_path", file.getAbsolutePath()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        loadBannerAd();
        dbHelper = new DBHelper(this);
        viewPager = findViewById(R.id.viewPager);
        counterView = findViewById(R.id.tv_counter);
        activeView = findViewById(R.id.tv_favourite_on);
        inactiveView = findViewById(R.id.tv_favourite_off);
        // Passing null lists every creation; passing the database keeps only files it knows as
        // favourites.
        photoList = MyCreationActivity.listCreations(AppState.sourceScreen.equals("MyPhotosFragment") ? null : dbHelper);
        adapter = new ImagePagerAdapter(this, photoList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // indexOf compares Files by path; a file not in the list gives -1, which opens the first
        // page.
        viewPager.setCurrentItem(Math.max(photoList.indexOf(new File(getIntent().getStringExtra("image_path"))), 0));
        // Called directly so the counter and toggle are right before any page change.
        setCurrentPosition(this, viewPager.getCurrentItem());
        inactiveView.setOnClickListener(v -> {
            // Adds the path updateViews stored for the page now shown.
            dbHelper.add(AppState.currentImage);
            updateViews(this);
        });
        activeView.setOnClickListener(v -> confirm("Remove this picture from your favourites?",
                new RemovePhotoClickListener(this), new RefreshEmptyStateClickListener(this)));
        findViewById(R.id.tv_delete).setOnClickListener(v -> confirm("Delete this picture?",
                new DeletePhotoClickListener(this, currentPosition), new CancelDialogClickListener(this)));
        if (!MyCreationActivity.hasStoragePermissions(this)) {
            // The result handler below does not check the request code.
            ActivityCompat.requestPermissions(this, MyCreationActivity.PERMISSIONS, 23);
        }
    }

    @Override
    public void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    private void confirm(String message, DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("Yes", yes).setNegativeButton("No", no).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the result, the settings dialog appears only if storage is still refused and
        // the system won't ask again.
        MyCreationActivity.onStorageRefused(this, new FullScreenAppSettingsListener(this), new NoopDialogClickListener(this));
    }

    public static ArrayList<File> getPhotoList(FullScreenImageActivity activity) {
        return activity.photoList;
    }

    /** Stores the shown page and refreshes the views for it. */
    public static void setCurrentPosition(FullScreenImageActivity activity, int position) {
        activity.currentPosition = position;
        updateViews(activity);
    }

    /** Shows the current picture's number, makes it AppState.currentImage and shows whether it is a favourite. */
    public static void updateViews(FullScreenImageActivity activity) {
        if (activity.photoList.isEmpty()) {
            // With no pictures the counter, current image and toggles are left as they are, and no
            // list lookup is attempted.
            return;
        }
        AppState.currentImage = activity.photoList.get(activity.currentPosition).getAbsolutePath();
        // The counter is 1-based: position 0 of 5 pictures shows "1 / 5".
        activity.counterView.setText((activity.currentPosition + 1) + " / " + activity.photoList.size());
        // A picture is a favourite when the database returns its own path, ignoring case; a null
        // result counts as not favourite.
        boolean favourite = AppState.currentImage.equalsIgnoreCase(activity.dbHelper.find(AppState.currentImage));
        // Exactly one of the two toggles is visible at a time.
        activity.activeView.setVisibility(favourite ? View.VISIBLE : View.GONE);
        activity.inactiveView.setVisibility(favourite ? View.GONE : View.VISIBLE);
    }

    public static View getActiveView(FullScreenImageActivity activity) {
        return activity.activeView;
    }

    public static View getInactiveView(FullScreenImageActivity activity) {
        return activity.inactiveView;
    }

    public static TextView getCounterView(FullScreenImageActivity activity) {
        return activity.counterView;
    }

    public void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_id));
        LinearLayout layoutViewAdd = findViewById(R.id.layoutViewAdd);
        layoutViewAdd.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new FullScreenAdListener(this, layoutViewAdd));
    }
}

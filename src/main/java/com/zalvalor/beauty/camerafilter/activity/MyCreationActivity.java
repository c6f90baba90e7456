/*
 * Hosts one picture list at a time in creation_container, all creations first and the favourites
 * on the second tab. It asks for storage read and write on start and, when refused for good,
 * offers the app's settings page. Its static helpers, the permission check, the refusal dialog and
 * the folder listing, are shared with FullScreenImageActivity.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.share.DBHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import activity.listener.CreationAdListener;
import activity.listener.CreationAppSettingsListener;
import activity.listener.CreationDismissListener;
import app.common.AppState;
import gallery.ui.FavouritesFragment;
import gallery.ui.MyPhotosFragment;

/**
 * My Creations: the pictures the app saved, either all of them or the favourites, one list at a
 * time, above a banner ad.
 */
public class MyCreationActivity extends AppCompatActivity {
    /**
     * Order matters: the checks below use index 0 for read and index 1 for write.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        loadBannerAd();
        findViewById(R.id.tv_my_photos).setOnClickListener(v -> showList(new MyPhotosFragment()));
        findViewById(R.id.tv_favourites).setOnClickListener(v -> showList(new FavouritesFragment()));
        // Only on a fresh start; after recreation the fragment manager restores the shown list, so
        // no second one is added.
        if (savedInstanceState == null) {
            showList(new MyPhotosFragment());
        }
        if (!hasStoragePermissions(this)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 23);
        }
    }

    private void showList(Fragment fragment) {
        // Replacing without a back stack means Back leaves the activity instead of returning to
        // the other list.
        getSupportFragmentManager().beginTransaction().replace(R.id.creation_container, fragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onStorageRefused(this, new CreationAppSettingsListener(this), new CreationDismissListener(this));
    }

    public static boolean hasStoragePermissions(Context context) {
        // Both permissions must be granted.
        return ContextCompat.checkSelfPermission(context, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
    }

    /** When storage is refused and the system won't ask again, offers the app's settings page. */
    public static void onStorageRefused(Activity activity, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // The dialog shows only when storage is still refused and the system would show no
        // rationale for either permission; it can't be cancelled, so the user must choose Ok or
        // Cancel.
        if (!hasStoragePermissions(activity) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[0])
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[1])) {
            new AlertDialog.Builder(activity).setTitle("Permissions Required").setMessage("Please allow permission for storage")
                    .setPositiveButton("Ok", ok).setNegativeButton("Cancel", cancel).setCancelable(false).show();
        }
    }

    /** The pictures of the creations folder, newest first; only the favourites when given their database. */
    public static ArrayList<File> listCreations(DBHelper favourites) {
        ArrayList<File> files = new ArrayList<>();
        File[] all = AppState.creationsFolder().listFiles();
        // listFiles returns null when the folder can't be listed, which gives an empty list.
        for (File file : all == null ? new File[0] : all) {
            // Here a file is a favourite when the database finds any entry for its path.
            if (favourites == null || favourites.find(file.getAbsolutePath()) != null) {
                files.add(file);
            }
        }
        // Compares b to a for newest first: files modified at 200 and 100 come out in that order.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    public void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_id));
        LinearLayout layoutViewAdd = findViewById(R.id.layoutViewAdd);
        layoutViewAdd.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new CreationAdListener(this, layoutViewAdd));
    }
}

/*
 * Hosts the crop screen, shows a banner ad and hands the cropped bitmap on to EffectActivity.
 * onCreate inflates the layout, loads the banner and adds a CropFragment only on a fresh start.
 * startEffectWithBitmap is the way out of the screen. It closes the album screens through their
 * static references, then either saves the bitmap and starts EffectActivity at once or leaves that
 * step to CropAdListener on the shared interstitial. State is shared through AppState's static
 * fields, and a storage-permission result can open a dialog that leads to app settings.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

import activity.listener.NoOpDialogListener;
import activity.listener.CropAdListener;
import activity.listener.CropAdVisibilityListener;
import activity.listener.CropAppSettingsListener;
import app.fragment.CropFragment;
import app.common.AppState;

import java.io.File;
import java.util.ArrayList;

public class CropActivity extends AppCompatActivity {
    public static final String TAG = "CropActivity";

    public CropActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        Log.e(TAG, "CropActivity==>  "+ AppState.imagePath);
        loadBannerAd();
        // When the activity is recreated, the fragment manager restores the earlier CropFragment,
        // so adding another here would stack two copies in R.id.container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new CropFragment();
            Bundle args = new Bundle();
            // The fragment gets an empty Bundle and no keys, so CropFragment must read its input
            // from elsewhere, such as AppState.
            fragment.setArguments(args);
            transaction.add(R.id.container,fragment);
            transaction.commit();
        }
    }

    /**
     * Finishes any open album screens before continuing. If no interstitial is shown, the bitmap
     * is saved and EffectActivity starts at once; otherwise CropAdListener does that when the ad
     * closes.
     */
    public void startEffectWithBitmap(Bitmap bitmap) {
        // Each album screen is finished only when its static reference is set, so this works
        // whether or not the user came through those screens.
        if(AlbumImagesActivity.currentActivity!=null){
            AlbumImagesActivity.currentActivity.finish();
        }if(AlbumActivity.instance!=null){
            AlbumActivity.instance.finish();
        }

        // A false result means no interstitial was shown. The hand-off then runs here and now,
        // with AppState.editMode set to 1 before the bitmap is saved.
        if (!GlobalApplication.getInstance().tryShowInterstitial()) {
            AppState.editMode = 1;
            // The saved file's path reaches EffectActivity as "cropfile"; its Uri is only logged.
            String path = AppState.saveBitmap(bitmap, this);
            Uri uri = Uri.fromFile(new File(path));
            Intent intent = new Intent(this, EffectActivity.class);
            intent.putExtra("cropfile",path);
            Log.e("TAG", "startResultActivity:----> "+path);
            Log.e("TAG", "startResultActivity uri:----> "+uri);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            // Finishing after the transition removes the crop screen from the back stack, so going
            // back from EffectActivity skips it.
            finish();
        } else {
            // The bitmap is captured by the listener so the same save-and-start step can run
            // later, once the ad closes.
            GlobalApplication.getInstance().interstitialAd.setAdListener(new CropAdListener(this, bitmap));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission
            , int[] grantResults) {
        // requestCode and grantResults are ignored; the method rechecks the live state of both
        // storage permissions, so it reacts the same way to any request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            // Both rationale checks being false after a denial is the platform's signal for "don't
            // ask again". Only then does the dialog offer a route to settings; a plain denial is
            // just logged.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Log.e("TAG", "onRequestPermissionsResult: dont ask again");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The "Ok" label sits on the negative button, which runs CropAppSettingsListener,
                // while "Cancel" on the positive button does nothing. setCancelable(false) forces
                // one of the two.
                builder.setTitle("Permissions Required")
                        .setMessage("Please allow permission for storage")
                        .setPositiveButton("Cancel", new NoOpDialogListener(this))
                        .setNegativeButton("Ok", new CropAppSettingsListener(this))
                        .setCancelable(false)
                        .create()
                        .show();
            } else{
                Log.e("TAG", "onRequestPermissionsResult: deny");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run after setContentView, because it looks up R.id.layoutViewAdd and casts it to
     * LinearLayout before adding the banner.
     */
    public void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        View layoutViewAdd = findViewById(R.id.layoutViewAdd);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) layoutViewAdd).addView(adView);
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C")
                .addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A")
                .addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE")
                .addTestDevice("3C61AA36003C407DBAE9DF4532246C29")
                .addTestDevice("79B8E876A8F384F41C9E69420F0BDC81")
                .build());
        // The listener is given the container view, so what happens to the banner area after
        // loading is decided there.
        adView.setAdListener(new CropAdVisibilityListener(this, layoutViewAdd));
    }

}

/*
 * Runs the home screen: five buttons lead to the camera, album, saved creations, privacy policy
 * and a rate prompt, and a banner ad is loaded at start. Camera, album and creations taps first
 * check camera and storage permissions through hasAllPermissions. When any is missing, the tap
 * records the destination in pendingAction and requests all three permissions with code 2;
 * onRequestPermissionsResult then reads pendingAction to open that screen once storage is granted.
 * Album and creations taps sometimes try a shared interstitial ad from GlobalApplication first,
 * and onResume reloads that ad when none is loaded. Back presses open an exit dialog, and static
 * helpers let listener classes in another package set pendingAction, open that dialog or run the
 * default back handling.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

import activity.listener.EmptyHomeDialogClickListener;
import activity.listener.HomeAdListener;
import activity.listener.RateAppClickListener;
import activity.listener.ExitShareAppListener;
import activity.listener.DismissAndExitClickListener;
import activity.listener.HomeDialogCancelListener;
import activity.listener.HomeDialogConfirmListener;
import activity.listener.PrivacyPolicyAdListener;
import activity.listener.AlbumAdCloseListener;
import activity.listener.MyCreationsAdListener;
import activity.listener.MarketLinkClickListener;
import activity.listener.DialogCancelListener;
import activity.listener.HomeAppSettingsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as the click handler for all five buttons, and onClick tells them apart by comparing the
 * clicked view with each field by identity.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Bound in onCreate before the listeners are attached, so every click arrives after these
     * references are set.
     */
    public LinearLayout cameraButton, galleryButton, myCreationButton, privacyButton, rateAppButton;
    /**
     * Cleared and refilled by each hasAllPermissions call with the permissions that were not
     * granted at that moment.
     */
    public List<String> missingPermissions = new ArrayList<>();
    /**
     * Destination waiting on a permission result: "camera", "gallery" or "my_photos". The empty
     * start value matches none of onRequestPermissionsResult's branches, so a result with no
     * recorded tap opens nothing.
     */
    public String pendingAction = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run after setContentView because it looks up the banner container in the inflated
        // layout.
        loadBannerAd();
        
        cameraButton = findViewById(R.id.iv_camera);
        galleryButton = findViewById(R.id.iv_gallery);
        myCreationButton = findViewById(R.id.iv_mycreation);
        privacyButton = findViewById(R.id.iv_privacy);
        rateAppButton = findViewById(R.id.iv_rateapp);

        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The camera path never shows an interstitial. It opens CameraActivity directly when every
        // permission is held; otherwise it records "camera" and asks for all three permissions.
        if (v == cameraButton) {
            if (hasAllPermissions()) {
                pendingAction = "camera";
                startActivity(new Intent(HomeActivity.this, CameraActivity.class));
            } else {
                pendingAction = "camera";
                // Request code 2 is the only code onRequestPermissionsResult acts on, and every
                // button asks for the same three permissions with it.
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }, 2);
            }

        } else if (v == galleryButton) {
            Random random = new Random();
            // nextInt(3) yields 0, 1 or 2, so only a 0, about one tap in three, tries the
            // interstitial; 1 or 2 go to the plain permission check further down.
            int randomNumber = 0 + random.nextInt(3);

            if (randomNumber == 0) {

                if (hasAllPermissions()) {
                    // A true result means an ad is on screen, so no screen is started here and
                    // what follows is left to AlbumAdCloseListener on the shared ad. A false
                    // result opens the album at once.
                    if (GlobalApplication.getInstance().tryShowInterstitial()) {
                        GlobalApplication.getInstance().interstitialAd.setAdListener(new AlbumAdCloseListener(HomeActivity.this));
                    } else {
                        pendingAction = "gallery";
                        startActivity(new Intent(HomeActivity.this, AlbumActivity.class));
                    }
                } else {
                    // With permissions missing, the ad is not tried; the tap only records
                    // "gallery" and asks for permissions.
                    pendingAction = "gallery";
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }

            }
            else {


            // Same permission-gated flow as above, reached when randomNumber is 1 or 2.
            if (hasAllPermissions()) {
                    pendingAction = "gallery";
                startActivity(new Intent(HomeActivity.this, AlbumActivity.class));
            } else {
                    pendingAction = "gallery";
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }

            }


        } else if (v == myCreationButton) {

            Random random = new Random();
            int randomNumber = 0 + random.nextInt(3);

            // Same one-in-three ad draw as the album button, with MyCreationsAdListener,
            // MyCreationActivity and "my_photos" in place of the album ones.
            if (randomNumber == 0) {
                if (hasAllPermissions()) {
                    if (GlobalApplication.getInstance().tryShowInterstitial()) {
                        GlobalApplication.getInstance().interstitialAd.setAdListener(new MyCreationsAdListener(HomeActivity.this));
                    } else {
                        pendingAction = "my_photos";
                        startActivity(new Intent(HomeActivity.this, MyCreationActivity.class));
                    }
                } else {
                    pendingAction = "my_photos";
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            } else {
                if (hasAllPermissions()) {
                    pendingAction = "my_photos";
                    startActivity(new Intent(HomeActivity.this, MyCreationActivity.class));
                } else {
                    pendingAction = "my_photos";
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }

        } else if (v == privacyButton) {
            // The privacy policy needs no permission and tries the interstitial on every tap, not
            // on a random draw.
            if (GlobalApplication.getInstance().tryShowInterstitial()) {
                GlobalApplication.getInstance().interstitialAd.setAdListener(new PrivacyPolicyAdListener(HomeActivity.this));
            } else {
                startActivity(new Intent(HomeActivity.this, PrivacyPolicyActivity.class));
            }

        } else if (v == rateAppButton) {
            // Build the alert dialog
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
            builder.setMessage("Are you sure you want to rate this App?");
            // Not cancelable, so the dialog closes only through Yes or No.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new HomeDialogConfirmListener(HomeActivity.this));
            builder.setNegativeButton("No", new HomeDialogCancelListener(HomeActivity.this));
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * grantResults are not read. The current grant state is queried again instead, so the result
     * counts as granted if the storage permissions are held now.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only results for request code 2, the code the buttons ask with, are acted on here.
        if (requestCode == 2) {
            // The two storage permissions are checked here; camera is checked only for the camera
            // screen.
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                // pendingAction is compared by reference. The literals assigned in onClick are the
                // same interned String objects, so they match, but a value built at run time and
                // passed to setPendingAction would match no branch.
                if (pendingAction == "camera") {
                    // Storage alone is enough for the other two screens, but the camera screen
                    // also needs CAMERA. If that was refused, nothing opens and no dialog is
                    // shown.
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(HomeActivity.this, CameraActivity.class));
                    }
                } else if (pendingAction == "gallery") {
                    startActivity(new Intent(HomeActivity.this, AlbumActivity.class));
                    // The album and creations screens replace home by finishing it, while the
                    // camera screen is opened on top of it.
                    finish();
                } else if (pendingAction == "my_photos") {
                    startActivity(new Intent(HomeActivity.this, MyCreationActivity.class));
                    finish();
                }

            } else {

                // After a denial, a false rationale result for both storage permissions means the
                // user chose not to be asked again, so only then is the settings dialog shown;
                // otherwise the denial is just logged.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Log.e("TAG", "onRequestPermissionsResult: dont ask again");
                    // "Cancel" is the positive button, handled by EmptyHomeDialogClickListener,
                    // and "Ok" is the negative one, handled by HomeAppSettingsListener.
                    new AlertDialog.Builder(HomeActivity.this)
                            .setTitle("Permissions Required")
                            .setMessage("Please allow permission for storage")
                            .setPositiveButton("Cancel", new EmptyHomeDialogClickListener(HomeActivity.this))
                            .setNegativeButton("Ok", new HomeAppSettingsListener(HomeActivity.this))
                            .setCancelable(false)
                            .create()
                            .show();

                } else {
                    Log.e("TAG", "onRequestPermissionsResult: deny");
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the shared interstitial whenever home returns to the foreground without one
        // loaded, so later tryShowInterstitial calls from these buttons have a loaded ad to try.
        if (!(GlobalApplication.getInstance().isInterstitialLoaded())) {
            GlobalApplication.getInstance().loadInterstitialAd();
        }
    }

    /*OnBack press App Exit Dialog*/
    @Override
    public void onBackPressed() {
        // The inherited back handling is not called here, so back alone does not close home; it
        // only opens the exit dialog.
        try {
            Log.e("TAG", "onBackPressed: ");

            Dialog exitDialog = new Dialog(HomeActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.dlg_exit1);
            // Resources.getSystem gives the full screen width in pixels, and the dialog is made 50
            // pixels narrower: a width of 1080 gives 1030.
            Resources res = Resources.getSystem();
            int width = res.getDisplayMetrics().widthPixels;
            exitDialog.getWindow().setLayout(width-50, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The back key cancels the dialog, but touches outside it do not.
            exitDialog.setCancelable(true);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();

            // Looked up after setContentView on the dialog; a layout lacking one of these ids
            // leaves a null, and the following setOnClickListener throws into the catch below.
            LinearLayout rateUs = exitDialog.findViewById(R.id.rateus);
            LinearLayout shareApp = exitDialog.findViewById(R.id.shareapp);
            LinearLayout nothanks = exitDialog.findViewById(R.id.nothnks);

            rateUs.setOnClickListener(new RateAppClickListener(HomeActivity.this));

            shareApp.setOnClickListener(new ExitShareAppListener(HomeActivity.this, exitDialog));

            nothanks.setOnClickListener(new DismissAndExitClickListener(HomeActivity.this, exitDialog));

        } catch (Exception e) {
            // Any exception is caught and only its message read, so a failure leaves the user on
            // home with no dialog and no log entry.
            e.getMessage();
        }
    }

    /*Exit Dialogue*/
    public final void showExitDialog() {
        // Builds the same dialog as onBackPressed but wires Rate Us to MarketLinkClickListener and
        // No Thanks to DialogCancelListener, instead of RateAppClickListener and
        // DismissAndExitClickListener. Share uses the same listener in both.
        try {
            Log.e("TAG", "onBackPressed: ");

            Dialog exitDialog = new Dialog(HomeActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.dlg_exit1);
            Resources res = Resources.getSystem();
            int width = res.getDisplayMetrics().widthPixels;
            exitDialog.getWindow().setLayout(width-50, LinearLayout.LayoutParams.WRAP_CONTENT);
            exitDialog.setCancelable(true);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();

            LinearLayout rateUs = exitDialog.findViewById(R.id.rateus);
            LinearLayout shareApp = exitDialog.findViewById(R.id.shareapp);
            LinearLayout nothanks = exitDialog.findViewById(R.id.nothnks);

            rateUs.setOnClickListener(new MarketLinkClickListener(HomeActivity.this));

            shareApp.setOnClickListener(new ExitShareAppListener(HomeActivity.this, exitDialog));

            nothanks.setOnClickListener(new DialogCancelListener(HomeActivity.this, exitDialog));

        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Helpers called from the dialog and ad listener classes
    public static String setPendingAction(HomeActivity activity, String action) {
        // Lets listener classes outside this package change the pending destination, and returns
        // the value it stored.
        activity.pendingAction = action;
        return action;
    }

    public static void openExitDialog(HomeActivity activity) {
        activity.showExitDialog();
    }

    public static void exitToSuper(HomeActivity activity) {
        // Runs the inherited back handling that onBackPressed overrides. It goes through the
        // private superOnBackPressed because super cannot be called from a static method.
        activity.superOnBackPressed();
    }

    public void loadBannerAd(){
        // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
        AdView adView = new AdView(HomeActivity.this);
        adView.setAdSize(AdSize.BANNER);

        // The container must be a LinearLayout, or the cast below throws. The banner is added to
        // it before the request is sent.
        View view = findViewById(R.id.layoutViewAdd);
        // The ad unit id comes from the banner_id string resource and has to be set before loadAd.
        adView.setAdUnitId(getResources().getString(R.string.banner_id));

        ((LinearLayout) view).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").
                addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C").
                addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A").
                addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5").
                addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE").
                addTestDevice("3C61AA36003C407DBAE9DF4532246C29").
                addTestDevice("79B8E876A8F384F41C9E69420F0BDC81").build();
        adView.loadAd(adRequest);
        // HomeAdListener receives the container view as well as the activity.
        adView.setAdListener(new HomeAdListener(HomeActivity.this, view));
    }

    public final boolean hasAllPermissions() {
        // Cleared first so the list reflects only this check and not earlier calls.
        missingPermissions.clear();

        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }

        // True only when all three permissions were granted. For example, with storage granted and
        // camera refused, the list holds CAMERA alone and the result is false.
        if (!missingPermissions.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Private bridge to super.onBackPressed for the static exitToSuper.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}

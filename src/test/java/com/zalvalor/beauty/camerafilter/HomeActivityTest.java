/*
 * Drives HomeActivity under Robolectric the way a user would, and checks which screen, dialog or
 * intent each action produces. Each test gets a freshly set-up activity from setUp. Started
 * activities are read off the shadow's queue with getNextStartedActivity, which removes each
 * intent as it hands it out, so the order of taps and reads matters. Permission state is set on
 * the application shadow. Dialog clicks are followed by idling the main looper, so that posted
 * work runs before results are checked.
 */
package com.zalvalor.beauty.camerafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.activity.AlbumActivity;
import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import com.zalvalor.beauty.camerafilter.activity.HomeActivity;
import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;
import com.zalvalor.beauty.camerafilter.activity.PrivacyPolicyActivity;
import com.zalvalor.beauty.camerafilter.activity.SplashActivity;

import activity.listener.AlbumAdCloseListener;
import activity.listener.SplashAdListener;
import activity.listener.MyCreationsAdListener;
import activity.listener.PrivacyPolicyAdListener;
import activity.listener.SplashNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** HomeActivity driven as a user does: taps, permission answers and dialog buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * These three permissions are granted or denied together and passed back as the permission
     * result; the result arrays below are read against them position by position.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private HomeActivity home;

    @Before
    public void setUp() {
        // setup() creates, starts and resumes the activity and makes it visible, so its views can
        // be found and clicked straight away.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Taps the view and returns the class of the next queued started activity; if the tap started
     * nothing, getNextStartedActivity gives null and the chained call throws NullPointerException.
     */
    private String startedAfterTap(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreensWhenPermissionsAreGranted() {
        // With every permission granted up front, each tap should go straight to its screen
        // without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertEquals(CameraActivity.class.getName(), startedAfterTap(R.id.iv_camera));
        assertEquals(AlbumActivity.class.getName(), startedAfterTap(R.id.iv_gallery));
        assertEquals(MyCreationActivity.class.getName(), startedAfterTap(R.id.iv_mycreation));
    }

    @Test
    public void grantingAfterTheAskOpensTheScreenAskedFor() {
        // Each 0 is PackageManager.PERMISSION_GRANTED, one for each entry of PERMISSIONS.
        int[] granted = {0, 0, 0};
        int[] ids = {R.id.iv_camera, R.id.iv_gallery, R.id.iv_mycreation};
        Class<?>[] screens = {CameraActivity.class, AlbumActivity.class, MyCreationActivity.class};
        for (int i = 0; i < screens.length; i++) {
            home.findViewById(ids[i]).performClick();
            // Without the permissions, a tap must first ask for them with request code 2, the same
            // code the result below is delivered with.
            assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);
            // Drains whatever the tap itself queued, so the read after the result sees only the
            // activity the grant opened.
            shadowOf(home).getNextStartedActivity();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            home.onRequestPermissionsResult(2, PERMISSIONS, granted);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Denies again so that on the next pass the tap has to ask once more.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        }
    }

    @Test
    public void refusedForGoodShowsDialogWhoseOkOpensSettings() {
        home.findViewById(R.id.iv_gallery).performClick();
        // Discards anything the tap queued, so the settings intent is the next one read.
        shadowOf(home).getNextStartedActivity();
        int denied = PackageManager.PERMISSION_DENIED;
        home.onRequestPermissionsResult(2, PERMISSIONS, new int[]{denied, denied, denied});
        // This dialog is read as the framework android.app.AlertDialog, unlike the rate dialog
        // below, which is an androidx AlertDialog.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Permissions Required", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent must point at this app through a package: URI.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void privacyPageLoadsTheBundledPolicyAndItsBackIconCloses() {
        home.findViewById(R.id.iv_privacy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the privacy screen from the exact intent home produced, so any extras it carries
        // reach the new activity.
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView webView = privacy.findViewById(R.id.txtInformtation);
        // The WebView shadow records the last URL loaded; the policy must come from the app's
        // bundled assets.
        assertEquals("file:///android_asset/privacyPolicy.html", shadowOf(webView).getLastLoadedUrl());
        privacy.findViewById(R.id.ic_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void rateAppYesOpensTheExitDialogAndNoCloses() {
        home.findViewById(R.id.iv_rateapp).performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isShowing());

        home.findViewById(R.id.iv_rateapp).performClick();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must dismiss the rate dialog and replace it with the exit dialog,
        // which is recognised by its share view.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isShowing());
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && exit.findViewById(R.id.shareapp) != null);
        exit.findViewById(R.id.shareapp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The chooser carries the actual share intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with an id= query naming this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
    }

    @Test
    public void backShowsExitDialogWithRateShareAndNoThanks() {
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.shareapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Share dismisses the exit dialog and opens a chooser.
        assertFalse(exit.isShowing());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());

        home.onBackPressed();
        // A fresh exit dialog is needed because share closed the previous one.
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.nothnks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void closingAnInterstitialOpensTheScreenItStoodBefore() {
        // The listeners are built and fired directly, with no ad loaded, to check only what each
        // one starts once an interstitial closes.
        new AlbumAdCloseListener(home).onAdClosed();
        assertEquals(AlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        new MyCreationsAdListener(home).onAdClosed();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        new PrivacyPolicyAdListener(home).onAdClosed();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The splash listener works through a SplashNavigator over its own SplashActivity, so both
        // the started intent and finishing are checked on splash, not on home.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        new SplashAdListener(new SplashNavigator(splash)).onAdClosed();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerContainerHoldsTheAdViewAndHidesWhenTheAdFails() {
        LinearLayout banner = home.findViewById(R.id.layoutViewAdd);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The AdView's loadAd posts onAdFailedToLoad to the main looper, so idling delivers that
        // failure, after which the container must be GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}

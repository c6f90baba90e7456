package com.zalvalor.beauty.camerafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.common.AppState;

/** The camera screen's jobs, driven on the host's camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    @Before
    public void setUp() {
        CameraActivity.frontCamera = false;
        CameraActivity.primarySelection = CameraActivity.secondarySelection = null;
        AppState.flashOn = false;
        AppState.flashMode = "off";
        // The host's two cameras get zoom, colour effects and scene modes; the front one has no flash.
        for (int id = 0; id < 2; id++) {
            Camera camera = Camera.open(id);
            Camera.Parameters p = camera.getParameters();
            p.set("zoom-supported", "true");
            p.set("max-zoom", "10");
            p.setZoom(0);
            p.set("effect-values", "none,mono,sepia");
            p.set("scene-mode-values", "auto,night");
            p.set("flash-mode-values", id == 0 ? "auto,on,off" : "off");
            camera.release();
        }
        start();
    }

    @Test
    public void opensOnBackCameraPreviewAndReportsStartAndResume() {
        CameraActivity.CameraPreview preview = CameraActivity.getCameraPreview(activity);
        assertSame(preview, activity.previewLayout.getChildAt(0));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera()).isPreviewing());
        assertSame(preview.getHolder(), shadowOf(camera()).getPreviewDisplay());
        // onPreviewStart ran the toolbar animation; onPreviewResume runs it again, unless busy focusing.
        int end = ContextCompat.getColor(activity, R.color.camera_toolbar_end);
        assertEquals(end, toolbarColour());
        activity.toolbar.setBackgroundColor(Color.RED);
        controller.pause().resume();
        idle();
        assertEquals(end, toolbarColour());
        activity.toolbar.setBackgroundColor(Color.RED);
        click(activity.shutterButton);
        controller.pause().resume();
        idle();
        assertEquals(Color.RED, toolbarColour());
    }

    @Test
    public void shutterFocusesThenSavesTheJpegAndPreviewGoesOn() throws Exception {
        click(activity.shutterButton);
        Camera camera = camera();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertTrue(CameraActivity.isBusy(activity));
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertFalse(CameraActivity.isBusy(activity));
        // The host's takePicture hands over an empty JPEG: deliver a real one, as a device would.
        camera.stopPreview();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        activity.pictureCallback.onPictureTaken(jpeg.toByteArray(), camera);
        assertTrue(shadowOf(camera).isPreviewing());
        boolean saved = false;
        for (File f : AppState.creationsFolder().listFiles((dir, name) -> name.matches("camera_\\d+\\.jpg"))) {
            saved |= Arrays.equals(jpeg.toByteArray(), Files.readAllBytes(f.toPath()));
        }
        assertTrue(saved);
    }

    @Test
    public void switchSwapsCamerasAndRestartsThePreview() {
        Camera back = camera();
        click(activity.switchCameraButton);
        assertTrue(CameraActivity.frontCamera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isReleased());
        assertTrue(shadowOf(camera()).isPreviewing());
        click(activity.switchCameraButton);
        assertFalse(CameraActivity.frontCamera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void flashTogglesWithItsIconSetsAutoAndNeedsAFlash() {
        click(activity.ibFlash);
        assertEquals("on", params().getFlashMode());
        assertEquals(R.drawable.ic_flash_off, shadowOf(activity.ibFlash.getDrawable()).getCreatedFromResId());
        click(activity.ibFlash);
        assertEquals("off", params().getFlashMode());
        assertEquals(R.drawable.ic_flash_on, shadowOf(activity.ibFlash.getDrawable()).getCreatedFromResId());
        click(activity.findViewById(R.id.flash_auto));
        assertEquals("auto", params().getFlashMode());
        click(activity.switchCameraButton);
        click(activity.ibFlash);
        assertEquals("flash not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomReachesTheCameraAndIsKeptPerCameraAndAcrossStarts() {
        activity.seekbar1.setProgress(7);
        assertEquals(7, params().getZoom());
        click(activity.switchCameraButton);
        assertEquals(0, activity.seekbar1.getProgress());
        activity.seekbar1.setProgress(3);
        assertEquals(3, params().getZoom());
        click(activity.switchCameraButton);
        assertEquals(7, activity.seekbar1.getProgress());
        assertEquals(7, params().getZoom());
        controller.pause().stop().destroy();
        AppState.backZoom = AppState.frontZoom = 0;
        start();
        assertEquals(7, activity.seekbar1.getProgress());
        assertEquals(3, AppState.frontZoom);
    }

    @Test
    public void whiteBalancePanelSetsEachBalanceAndCloses() {
        click(activity.balance);
        assertEquals(View.VISIBLE, activity.optionsPanel.getVisibility());
        assertEquals(View.GONE, activity.mainPanel.getVisibility());
        int[] ids = {R.id.wb_cloudy, R.id.wb_daylight, R.id.wb_fluorescent, R.id.wb_incandescent};
        String[] values = {"cloudy-daylight", "daylight", "fluorescent", "incandescent"};
        for (int i = 0; i < ids.length; i++) {
            click(activity.findViewById(ids[i]));
            assertEquals(values[i], params().getWhiteBalance());
        }
        click(activity.findViewById(R.id.wb_close));
        assertEquals(View.GONE, activity.optionsPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.mainPanel.getVisibility());
    }

    @Test
    public void colourEffectAndSceneDialogsApplyThePick() {
        click(activity.coloreffect);
        pick(1);
        assertEquals("mono", params().getColorEffect());
        click(activity.findViewById(R.id.scene_mode));
        pick(1);
        assertEquals("night", params().getSceneMode());
    }

    @Test
    public void galleryAsksPermissionsThenOpensMyCreations() {
        click(activity.iv_gallary);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        String[] asked = request.requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(23, asked, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permissions Required", shadowOf(dialog).getTitle());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(23, asked, new int[asked.length]);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.iv_gallary);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hidesSystemBarsAndHandlesItsBroadcasts() {
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        activity.sendBroadcast(new Intent("OrientationChanged").putExtra("NewOrientation", 90));
        idle();
        assertEquals("90", params().get("rotation"));
        activity.sendBroadcast(new Intent("WriteFinished").putExtra("VideoFileName", "clip.mp4"));
        idle();
        assertEquals("Saved clip.mp4", ShadowToast.getTextOfLatestToast());
    }

    private void start() {
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private Camera camera() {
        return CameraActivity.getCameraPreview(activity).camera;
    }

    private Camera.Parameters params() {
        return camera().getParameters();
    }

    private int toolbarColour() {
        return ((ColorDrawable) activity.toolbar.getBackground()).getColor();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    /** Picks a row of the latest list dialog, which then closes. */
    private void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(android.R.id.list);
        list.performItemClick(null, position, position);
        idle();
        assertFalse(dialog.isShowing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

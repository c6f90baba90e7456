/*
 * Drives CameraActivity under Robolectric with two simulated cameras and checks what each control
 * does to the camera in use. DeviceCamera wraps the shadow camera so that values a camera does not
 * list are refused, and so that a picture arrives at once as a real JPEG. setUp resets the
 * activity's static state, registers the back and front cameras with their value lists and an
 * accelerometer, then starts the activity. The tests click views, let the main looper run, and
 * read the results back through the preview's current camera, its parameters and the recorded
 * display orientation.
 */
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
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.common.AppState;

/** The camera screen's jobs, driven on two cameras like a phone's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraActivityTest.DeviceCamera.class)
public class CameraActivityTest {
    /** A phone's camera: setParameters refuses a value that the camera does not list, and takePicture gives a real JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * The Camera this shadow belongs to, so takePicture can stop its preview and pass it to
         * the callback.
         */
        @RealObject private Camera real;
        /**
         * The last value the screen passed to setDisplayOrientation, read back through device().
         */
        int displayOrientation;

        @Implementation
        protected void setParameters(Camera.Parameters p) {
            for (String key : new String[]{"effect", "scene-mode", "whitebalance", "flash-mode"}) {
                // For each of the four keys that has a value, the value must appear in the
                // matching comma-separated list. For example, effect "sepia" passes the back
                // camera's "none,mono,sepia,negative" but fails the front camera's "none,mono".
                // With no list, String.valueOf yields "null", so any value set for that key fails.
                if (p.get(key) != null && !Arrays.asList(String.valueOf(p.get(key + "-values")).split(",")).contains(p.get(key))) {
                    throw new RuntimeException("setParameters failed");
                }
            }
            // The parameters are stored only after every check passes, so a refused call leaves
            // the camera's settings unchanged.
            super.setParameters(p);
        }

        @Implementation
        protected void setDisplayOrientation(int degrees) {
            // The value is only recorded, so the test sees exactly what the screen asked for.
            displayOrientation = degrees; // the host's would also change the camera's mounting
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            real.stopPreview(); // as a device does; the screen restarts it
            // The jpeg callback runs at once, on the calling thread, with the same bytes each
            // time, so the saving test can compare the file byte for byte. The shutter and raw
            // callbacks are never called.
            jpeg.onPictureTaken(JPEG, real);
        }
    }

    /**
     * Built once from a blank 8x8 bitmap and shared by every picture taken.
     */
    private static final byte[] JPEG = jpeg();
    /**
     * Both are replaced by start(), including the restart in the zoom test.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    @Before
    public void setUp() {
        CameraActivity.frontCamera = false;
        // Static fields outlive any one activity, so each test starts on the back camera with no
        // picks, flash off and auto white balance.
        CameraActivity.primarySelection = CameraActivity.secondarySelection = null;
        AppState.flashOn = false;
        AppState.flashMode = "off";
        AppState.whiteBalance = "auto";
        // The back camera is mounted at 90 degrees, the front one at 270 with shorter lists and no flash.
        String[][] lists = {{"none,mono,sepia,negative", "auto,night,portrait", "auto,cloudy-daylight,daylight,fluorescent,incandescent", "auto,on,off"},
                {"none,mono", "auto,night", "auto,daylight", "off"}};
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // facing equals the id: 0 is CAMERA_FACING_BACK and 1 is CAMERA_FACING_FRONT, so
            // camera 0 is the back one.
            info.facing = id;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
            // Opened once and released before the activity starts. The values written into p below
            // are the lists and starting picks the tests expect from each camera.
            Camera camera = Camera.open(id);
            Camera.Parameters p = camera.getParameters();
            p.set("zoom-supported", "true");
            // A zoom range of 0 to 10, starting at 0, lets seekbar progress such as 7 appear
            // unchanged as zoom 7.
            p.set("max-zoom", "10");
            p.setZoom(0);
            String[] keys = {"effect", "scene-mode", "whitebalance", "flash-mode"};
            for (int k = 0; k < keys.length; k++) {
                p.set(keys[k] + "-values", lists[id][k]);
                // Each key starts at the first entry of its list, except flash-mode (k == 3),
                // which takes index 2 - 2 * id. The back camera gets index 2 of "auto,on,off",
                // which is "off"; the front camera gets index 0 of "off", which is also "off".
                p.set(keys[k], lists[id][k].split(",")[k == 3 ? 2 - 2 * id : 0]);
            }
            camera.release();
        }
        // Without an accelerometer the screen's rotation handling has no sensor to listen to;
        // turnPhone sends its readings to this one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start();
    }

    @Test
    public void opensOnBackCameraPreviewAndReportsStartAndResume() {
        CameraActivity.CameraPreview preview = CameraActivity.getCameraPreview(activity);
        // The preview must be the first child of previewLayout.
        assertSame(preview, activity.previewLayout.getChildAt(0));
        // The screen opens id 0, the back camera, because setUp set frontCamera to false.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera()).isPreviewing());
        assertSame(preview.getHolder(), shadowOf(camera()).getPreviewDisplay());
        // onPreviewStart ran the toolbar animation; onPreviewResume runs it again, unless busy focusing.
        int end = ContextCompat.getColor(activity, R.color.camera_toolbar_end);
        assertEquals(end, toolbarColour());
        activity.toolbar.setBackgroundColor(Color.RED);
        // The toolbar is painted red first, so only a new run of the animation on resume can bring
        // back the end colour.
        controller.pause().resume();
        idle();
        assertEquals(end, toolbarColour());
        // Leaving while the shutter focuses ends the focus, so the return runs it too.
        activity.toolbar.setBackgroundColor(Color.RED);
        // The click only requests focus, since the focus callback is never invoked here. The pause
        // therefore comes while the screen is busy focusing.
        click(activity.shutterButton);
        controller.pause().resume();
        idle();
        assertFalse(CameraActivity.isBusy(activity));
        assertEquals(end, toolbarColour());
    }

    @Test
    public void shutterFocusesThenSavesTheJpegAndPreviewGoesOn() throws Exception {
        click(activity.shutterButton);
        Camera camera = camera();
        // Focus has been requested but no picture taken yet; the screen stays busy until the
        // callback arrives.
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertTrue(CameraActivity.isBusy(activity));
        // A successful focus leads to takePicture, which stops the preview. The next assertions
        // show the screen restarting it and clearing busy.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertFalse(CameraActivity.isBusy(activity));
        assertTrue(shadowOf(camera).isPreviewing());
        // Running the looper lets the save and its toast finish before the folder is read.
        idle();
        // Only names like camera_123.jpg count, and exactly one must exist, so one shot makes one
        // file.
        File[] saved = AppState.creationsFolder().listFiles((dir, name) -> name.matches("camera_\\d+\\.jpg"));
        assertEquals(1, saved.length);
        assertTrue(Arrays.equals(JPEG, Files.readAllBytes(saved[0].toPath())));
        assertEquals("Saved " + saved[0].getName(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchSwapsCamerasAndRestartsThePreview() {
        Camera back = camera();
        click(activity.switchCameraButton);
        assertTrue(CameraActivity.frontCamera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The back camera is released when the front one opens.
        assertTrue(shadowOf(back).isReleased());
        assertTrue(shadowOf(camera()).isPreviewing());
        // A second switch returns to id 0.
        click(activity.switchCameraButton);
        assertFalse(CameraActivity.frontCamera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void flashTogglesWithItsIconSetsAutoAndNeedsAFlash() {
        // Each tap flips between on and off and swaps the button's icon, starting from the off
        // that setUp chose.
        click(activity.ibFlash);
        assertEquals("on", params().getFlashMode());
        assertEquals(R.drawable.ic_flash_off, shadowOf(activity.ibFlash.getDrawable()).getCreatedFromResId());
        click(activity.ibFlash);
        assertEquals("off", params().getFlashMode());
        assertEquals(R.drawable.ic_flash_on, shadowOf(activity.ibFlash.getDrawable()).getCreatedFromResId());
        click(activity.findViewById(R.id.flash_auto));
        assertEquals("auto", params().getFlashMode());
        // The front camera lists only "off", so asking for flash there ends in the toast and not
        // in a parameter change.
        click(activity.switchCameraButton);
        click(activity.ibFlash);
        assertEquals("flash not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomReachesTheCameraAndIsKeptPerCameraAndAcrossStarts() {
        // setProgress reaches the camera without any click, so the seekbar listener alone applies
        // zoom.
        activity.seekbar1.setProgress(7);
        assertEquals(7, params().getZoom());
        click(activity.switchCameraButton);
        // The front camera has its own stored zoom and starts at 0, not at the back camera's 7.
        assertEquals(0, activity.seekbar1.getProgress());
        activity.seekbar1.setProgress(3);
        assertEquals(3, params().getZoom());
        click(activity.switchCameraButton);
        assertEquals(7, activity.seekbar1.getProgress());
        assertEquals(7, params().getZoom());
        controller.pause().stop().destroy();
        // The activity is destroyed and the zooms in AppState are cleared, so the restored 7 and 3
        // can only come from what was kept outside AppState.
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
        // ids and values are paired by index, so each button must set exactly its own balance.
        for (int i = 0; i < ids.length; i++) {
            click(activity.findViewById(ids[i]));
            assertEquals(values[i], params().getWhiteBalance());
        }
        // Closing the panel swaps the two panels back.
        click(activity.findViewById(R.id.wb_close));
        assertEquals(View.GONE, activity.optionsPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.mainPanel.getVisibility());
    }

    @Test
    public void colourEffectAndSceneDialogsApplyThePick() {
        click(activity.coloreffect);
        // Row 1 gives "mono", second in the back camera's effect list, and row 1 of the scene
        // dialog gives "night".
        pick(1);
        assertEquals("mono", params().getColorEffect());
        click(activity.findViewById(R.id.scene_mode));
        pick(1);
        assertEquals("night", params().getSceneMode());
    }

    @Test
    public void afterASwitchTheListsAndPicksFollowTheCameraInUse() {
        click(activity.coloreffect);
        // Row 3 picks "negative" and scene row 2 picks "portrait". Together with incandescent,
        // these are three values the front camera does not list.
        pick(3);
        click(activity.findViewById(R.id.scene_mode));
        pick(2);
        click(activity.balance);
        click(activity.findViewById(R.id.wb_incandescent));
        click(activity.switchCameraButton);
        // the front camera lists none of the three picks: it keeps its own values
        assertEquals("none", params().getColorEffect());
        assertEquals("auto", params().getSceneMode());
        assertEquals("auto", params().getWhiteBalance());
        click(activity.coloreffect);
        // The dialog lists the front camera's two effects, "none" and "mono".
        assertEquals(2, ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).getCount());
        pick(1);
        assertEquals("mono", params().getColorEffect());
        click(activity.switchCameraButton);
        // Back on the back camera, the effect follows the latest pick, "mono", which that camera
        // lists. Scene and balance, never picked again on the front, return to portrait and
        // incandescent.
        assertEquals("mono", params().getColorEffect());
        assertEquals("portrait", params().getSceneMode());
        assertEquals("incandescent", params().getWhiteBalance());
    }

    @Test
    public void galleryAsksPermissionsThenOpensMyCreations() {
        click(activity.iv_gallary);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        String[] asked = request.requestedPermissions;
        // Every requested permission is answered as denied, which must lead to the explanatory
        // dialog.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(23, asked, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permissions Required", shadowOf(dialog).getTitle());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The dialog's positive button leads to this app's details in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so this answer grants
        // everything.
        activity.onRequestPermissionsResult(23, asked, new int[asked.length]);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Once the permissions are granted, the button opens My Creations without asking again.
        click(activity.iv_gallary);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hidesSystemBarsAndKeepsPreviewAndPicturesUprightForTheTurnAndCamera() {
        // The fullscreen flag must be set on the decor view.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // With the phone upright, the back camera mounted at 90 degrees shows its preview turned
        // 90 and tags pictures 90.
        assertEquals(90, device().displayOrientation);
        assertEquals("90", params().get("rotation"));
        // Held upside down, the picture rotation becomes 270 while the display orientation stays
        // as set.
        turnPhone(0, -9.8f); // upside down
        assertEquals("270", params().get("rotation"));
        click(activity.switchCameraButton);
        // The front camera, mounted at 270, is expected to give 90 for both the preview and the
        // picture rotation when upright.
        assertEquals(90, device().displayOrientation);
        assertEquals("90", params().get("rotation"));
        turnPhone(-9.8f, 0); // on its side
        assertEquals("180", params().get("rotation"));
    }

    /**
     * Sends one accelerometer reading with gravity along x or y to every registered listener, then
     * runs the looper so the screen applies the new rotation.
     */
    private void turnPhone(float x, float y) {
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, 0}).build());
        idle();
    }

    private DeviceCamera device() {
        // The DeviceCamera attached to the preview's current camera, for reading the recorded
        // display orientation.
        return Shadow.extract(camera());
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 JPEG of a blank 8x8 bitmap; only its exact bytes matter to the saving test.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void start() {
        // setup() takes the activity through create, start and resume. The looper then runs the
        // work those steps posted, such as the toolbar animation.
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private Camera camera() {
        // The camera is read from the preview on each call, so after a switch it gives the newly
        // opened camera.
        return CameraActivity.getCameraPreview(activity).camera;
    }

    private Camera.Parameters params() {
        return camera().getParameters();
    }

    private int toolbarColour() {
        // setBackgroundColor and the toolbar animation are assumed to leave a ColorDrawable as the
        // background; anything else fails the cast.
        return ((ColorDrawable) activity.toolbar.getBackground()).getColor();
    }

    private void click(View view) {
        // Every click is followed by a looper run, so posted work and toasts are done before the
        // next assertion.
        view.performClick();
        idle();
    }

    /** Picks a row of the latest list dialog, which then closes. */
    private void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(android.R.id.list);
        // The position doubles as the item id, and no row view is needed for the listener to get
        // the position.
        list.performItemClick(null, position, position);
        idle();
        assertFalse(dialog.isShowing());
    }

    private static void idle() {
        // Advances the main looper's clock by two seconds, running every task due in that span, so
        // delays up to 2 s complete within one call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

package com.zalvalor.beauty.camerafilter.activity;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.helper.ZoomPreferences;
import com.zalvalor.beauty.camerafilter.widget.ShutterButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import activity.listener.AutoModeClickListener;
import activity.listener.CameraAppSettingsListener;
import activity.listener.CameraAutoFocusListener;
import activity.listener.CameraBroadcastReceiver;
import activity.listener.CameraCancelDialogListener;
import activity.listener.CameraCancelListener;
import activity.listener.CameraCloudyWbListener;
import activity.listener.CameraDaylightWbListener;
import activity.listener.CameraDismissDialogListener;
import activity.listener.CameraDismissListener;
import activity.listener.CameraNoOpDialogListener;
import activity.listener.CameraFluorescentWbListener;
import activity.listener.CameraIncandescentWbListener;
import activity.listener.CameraItemClickListener;
import activity.listener.CameraSecondaryItemClickListener;
import activity.listener.CameraShowDialogListener;
import activity.listener.CameraStateCallback;
import activity.listener.CameraToolbarColorListener;
import activity.listener.FlashToggleClickListener;
import activity.listener.MyCreationsClickListener;
import activity.listener.PanelClickListener;
import activity.listener.ShowDialogClickListener;
import activity.listener.SystemUiHideRunnable;
import activity.listener.ZoomSeekBarListener;
import app.common.AppState;
import butterknife.ButterKnife;

/**
 * Camera screen: the live preview of the back or front camera, with the shutter, the camera
 * switch, flash, zoom, white balance, colour effects and scene modes, and a way to My Creations.
 */
public class CameraActivity extends AppCompatActivity {
    /** Set by the white-balance buttons before the preview rereads AppState. */
    public static int settingChanged;
    /** True when the camera in use has a flash. */
    public static boolean flashSupported;
    /** Which list made the last pick: 1 the colour effects (dialog 0), 0 the scene modes (dialog 1). */
    public static int selectionSource;
    /** The colour effect and the scene mode picked last; null until the user picks one. */
    public static String primarySelection;
    public static String secondarySelection;
    /** Index of the flash mode; 1 is auto. */
    public static int flashModeIndex;
    /** True while the front camera is in use. */
    public static boolean frontCamera;
    /** The permissions still missing at the latest hasPermissions check. */
    public static List<String> permissions = new ArrayList<>();

    public SeekBar seekbar1;
    public FrameLayout rootLayout;
    public FrameLayout previewLayout;
    public RelativeLayout toolbar;
    public ImageView switchCameraButton;
    public ImageView ibFlash;
    public ShutterButton shutterButton;
    public ImageView coloreffect;
    public ImageView iv_gallary;
    public ImageView balance;
    public View mainPanel;
    public View optionsPanel;
    public String logTag = "CameraActivity";
    /** Zoom of the camera in use. */
    public int zoom;

    private CameraPreview preview;
    private CameraStateCallback stateCallback;
    private CameraBroadcastReceiver receiver;
    private String pendingAction = "";
    /** 0: the toolbar animation runs when the preview starts; 1: when it resumes. */
    private int triggerMode;
    /** True from the shutter tap until the picture is asked for. */
    private boolean focusing;
    /** True from onPause on, so the next preview start counts as a resume. */
    private boolean paused;
    /** The phone's turn, 0, 90, 180 or 270, from the OrientationChanged broadcast. */
    private int orientation;
    /** While the screen is resumed, sends each new turn of the phone as an OrientationChanged broadcast. */
    private OrientationEventListener turnListener;

    /** Writes each JPEG the camera takes as a new file in the creations folder, then restarts the preview. */
    public final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            File file = new File(AppState.creationsFolder(), "camera_" + System.currentTimeMillis() + ".jpg");
            boolean written = false;
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
                written = true;
            } catch (IOException e) {
                Log.e(logTag, "Cannot save " + file, e);
            }
            if (written) {
                sendBroadcast(new Intent("WriteFinished").setPackage(getPackageName()).putExtra("VideoFileName", file.getName()));
            }
            camera.startPreview();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        mainPanel = findViewById(R.id.main_panel);
        optionsPanel = findViewById(R.id.options_panel);
        preview = new CameraPreview(this);
        previewLayout.addView(preview);
        stateCallback = new CameraStateCallback(this, this);
        AppState.frontZoom = ZoomPreferences.getZoom(true);
        AppState.backZoom = ZoomPreferences.getZoom(false);

        seekbar1.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));
        ibFlash.setOnClickListener(new FlashToggleClickListener(this));
        findViewById(R.id.flash_auto).setOnClickListener(new AutoModeClickListener(this));
        coloreffect.setOnClickListener(new CameraShowDialogListener(this));
        findViewById(R.id.scene_mode).setOnClickListener(new ShowDialogClickListener(this));
        iv_gallary.setOnClickListener(new MyCreationsClickListener(this));
        balance.setOnClickListener(v -> {
            mainPanel.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.wb_cloudy).setOnClickListener(new CameraCloudyWbListener(this));
        findViewById(R.id.wb_daylight).setOnClickListener(new CameraDaylightWbListener(this));
        findViewById(R.id.wb_fluorescent).setOnClickListener(new CameraFluorescentWbListener(this));
        findViewById(R.id.wb_incandescent).setOnClickListener(new CameraIncandescentWbListener(this));
        findViewById(R.id.wb_close).setOnClickListener(new PanelClickListener(this));

        IntentFilter filter = new IntentFilter("WriteFinished");
        filter.addAction("OrientationChanged");
        receiver = new CameraBroadcastReceiver(this);
        registerReceiver(receiver, filter);
        turnListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int degrees) {
                int turn = (degrees + 45) / 90 * 90 % 360;
                if (degrees != ORIENTATION_UNKNOWN && turn != orientation) {
                    sendBroadcast(new Intent("OrientationChanged").setPackage(getPackageName()).putExtra("NewOrientation", turn));
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.open();
        paused = false;
        turnListener.enable();
        new Handler(Looper.getMainLooper()).post(new SystemUiHideRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        turnListener.disable();
        // the released camera never calls back, so a focus in progress ends here
        focusing = false;
        preview.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /** Focuses, then CameraAutoFocusListener takes the picture. */
    public void onShutterButtonClicked() {
        focusing = true;
        preview.camera.autoFocus(new CameraAutoFocusListener(this));
    }

    /** Swaps the front and back camera and restarts the preview on the other one. */
    public void onSwitchCameraButtonClicked() {
        frontCamera = !frontCamera;
        preview.release();
        preview.open();
        // the lists are rebuilt from the other camera when next shown
        removeDialog(0);
        removeDialog(1);
    }

    /** Dialog 0 lists the camera's colour effects, dialog 1 its scene modes. */
    @Override
    protected Dialog onCreateDialog(int id) {
        Camera.Parameters parameters = preview.camera.getParameters();
        List<String> items = id == 0 ? parameters.getSupportedColorEffects() : parameters.getSupportedSceneModes();
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items == null ? new ArrayList<String>() : items));
        list.setOnItemClickListener(id == 0 ? new CameraItemClickListener(this) : new CameraSecondaryItemClickListener(this));
        Dialog dialog = new AlertDialog.Builder(this).setTitle(id == 0 ? "Colour effect" : "Scene mode").setView(list).create();
        dialog.setOnCancelListener(id == 0 ? new CameraCancelDialogListener(this) : new CameraCancelListener(this));
        dialog.setOnDismissListener(id == 0 ? new CameraDismissDialogListener(this) : new CameraDismissListener(this));
        return dialog;
    }

    /** Opens My Creations once the permissions MyCreationsClickListener asked for (code 23) are granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        if (requestCode != 23) {
            return;
        }
        if (hasPermissions(this)) {
            if ("my_photos".equals(pendingAction)) {
                startActivity(new Intent(this, MyCreationActivity.class));
            }
        } else {
            MyCreationActivity.onStorageRefused(this, new CameraAppSettingsListener(this), new CameraNoOpDialogListener(this));
        }
    }

    // Helpers called from the listener classes
    public static CameraPreview getCameraPreview(CameraActivity activity) {
        return activity.preview;
    }

    public static CameraPreview getPreviewHelper(CameraActivity activity) {
        return activity.preview;
    }

    public static CameraPreview getFlashController(CameraActivity activity) {
        return activity.preview;
    }

    public static CameraPreview getCameraHelper(CameraActivity activity) {
        return activity.preview;
    }

    /** True when storage and camera are granted; refills permissions with the missing ones. */
    public static boolean hasPermissions(CameraActivity activity) {
        permissions.clear();
        for (String p : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(p);
            }
        }
        return permissions.isEmpty();
    }

    public static List<String> getPermissionList(CameraActivity activity) {
        return permissions;
    }

    public static String setPendingAction(CameraActivity activity, String action) {
        activity.pendingAction = action;
        return action;
    }

    public static int getTriggerMode(CameraActivity activity) {
        return activity.triggerMode;
    }

    public static boolean isBusy(CameraActivity activity) {
        return activity.focusing;
    }

    public static void setFocusing(CameraActivity activity, boolean focusing) {
        activity.focusing = focusing;
    }

    /** Fades the toolbar from the app colour to translucent over the preview; later runs come on resume. */
    public static void triggerAction(CameraActivity activity) {
        activity.triggerMode = 1;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(activity, R.color.colorPrimary), ContextCompat.getColor(activity, R.color.camera_toolbar_end));
        animator.addUpdateListener(new CameraToolbarColorListener(activity));
        animator.setDuration(1000);
        animator.start();
    }

    public static void hideSystemUi(CameraActivity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void onVideoWritten(CameraActivity activity, String fileName) {
        Toast.makeText(activity, "Saved " + fileName, Toast.LENGTH_SHORT).show();
    }

    public static void onOrientationChanged(CameraActivity activity, int orientation) {
        activity.orientation = orientation;
        if (activity.preview.camera != null) { // else the next open applies it
            activity.preview.updateParameters();
        }
    }

    /**
     * The live preview in layout_preview. It holds the open camera and applies the screen's
     * settings to it: white balance, zoom, flash mode, colour effect, scene mode and rotation.
     */
    public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
        public Camera camera;
        /** Facing and mounting of the camera in use. */
        private final Camera.CameraInfo info = new Camera.CameraInfo();

        public CameraPreview(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        /** Opens the camera frontCamera names and starts its preview at that camera's zoom. */
        void open() {
            int id = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            camera = Camera.open(id);
            Camera.getCameraInfo(id, info);
            // The screen stays portrait: the preview turns by the camera's mounting, mirrored for a front camera.
            camera.setDisplayOrientation(isFront() ? (360 - info.orientation) % 360 : info.orientation);
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            flashSupported = flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON);
            int cameraZoom = frontCamera ? AppState.frontZoom : AppState.backZoom;
            seekbar1.setMax(parameters.getMaxZoom());
            seekbar1.setProgress(cameraZoom);
            zoom = seekbar1.getProgress();
            updateParameters();
            setDisplay(getHolder());
            camera.startPreview();
            if (paused) {
                stateCallback.onPreviewResume();
            } else {
                stateCallback.onPreviewStart();
            }
        }

        void release() {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        public void updateParameters() {
            Camera.Parameters parameters = camera.getParameters();
            // A camera refuses a value it does not list, so a pick made on the other camera is sent only where listed.
            if (lists(parameters.getSupportedWhiteBalance(), AppState.whiteBalance)) {
                parameters.setWhiteBalance(AppState.whiteBalance);
            }
            if (parameters.isZoomSupported()) {
                parameters.setZoom(zoom);
            }
            if (flashSupported) {
                parameters.setFlashMode(AppState.flashMode);
            }
            if (lists(parameters.getSupportedColorEffects(), primarySelection)) {
                parameters.setColorEffect(primarySelection);
            }
            if (lists(parameters.getSupportedSceneModes(), secondarySelection)) {
                parameters.setSceneMode(secondarySelection);
            }
            // The picture is saved upright: the camera's mounting with the phone's turn, against it for a front camera.
            parameters.setRotation(isFront() ? (info.orientation - orientation + 360) % 360 : (info.orientation + orientation) % 360);
            camera.setParameters(parameters);
        }

        private boolean lists(List<String> values, String value) {
            return value != null && values != null && values.contains(value);
        }

        private boolean isFront() {
            return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }

        /** Applies a new colour effect, scene mode or flash mode: the same work as updateParameters. */
        public void refresh() {
            updateParameters();
        }

        public void setFlash(boolean on) {
            AppState.flashMode = on ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
            updateParameters();
        }

        private void setDisplay(SurfaceHolder holder) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                Log.e(logTag, "Cannot show the preview", e);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The preview may start before the surface exists; it is handed over once it does.
            if (camera != null) {
                setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }
}

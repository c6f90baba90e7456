/*
 * Looks up the camera screen's views in a source view by resource id, stores each in a field of
 * the given CameraActivity, and attaches click listeners to the switch-camera and shutter buttons.
 * All of this happens in the constructor, so the target's fields are filled once it returns.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalor.beauty.camerafilter.R;
import activity.listener.ShutterClickListener;
import activity.listener.SwitchCameraClickListener;
import com.zalvalor.beauty.camerafilter.widget.ShutterButton;

public class CameraActivity_ViewBinding implements Unbinder {
    public CameraActivity_ViewBinding(CameraActivity target, View source) {
        // Each findRequired call throws if the id is missing from source or the view has the wrong
        // type, so a layout lacking any of these ids fails here rather than leaving a null field.
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", SeekBar.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", FrameLayout.class);
        target.previewLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'previewLayout'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        View view;
        // The view is fetched untyped first because it is used twice: once cast into the field and
        // once given a listener.
        view = Utils.findRequiredView(source, R.id.button_switch_camera, "field 'switchCameraButton' and method 'onSwitchCameraButtonClicked'");
        target.switchCameraButton = Utils.castView(view, R.id.button_switch_camera, "field 'switchCameraButton'", ImageView.class);
        // The listener is handed both this binding and the target activity.
        view.setOnClickListener(new SwitchCameraClickListener(this, target));
        target.ibFlash = Utils.findRequiredViewAsType(source, R.id.ibFlash, "field 'ibFlash'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_shutter, "field 'shutterButton' and method 'onShutterButtonClicked'");
        target.shutterButton = Utils.castView(view, R.id.button_shutter, "field 'shutterButton'", ShutterButton.class);
        view.setOnClickListener(new ShutterClickListener(this, target));
        target.coloreffect = Utils.findRequiredViewAsType(source, R.id.coloreffect, "field 'coloreffect'", ImageView.class);
        target.iv_gallary = Utils.findRequiredViewAsType(source, R.id.iv_gallary, "field 'iv_gallary'", ImageView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.iv_whitebalance, "field 'balance'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

// Colour-picker stand-in (no registry serves the library): positive-button wrapper.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Hands the picker's colour to the listener when the dialog's button is pressed.
 */
public class PositiveButtonClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final ColorPickerClickListener listener;

    public PositiveButtonClickListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}

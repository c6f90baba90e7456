// Colour-picker stand-in (no registry serves the library): dialog click listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /** The button was pressed with lastSelectedColor picked; allColors: the picker's colours. */
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}

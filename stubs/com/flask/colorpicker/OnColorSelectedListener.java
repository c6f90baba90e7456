// Colour-picker stand-in (no registry serves the library): colour-selected listener.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    /** Called with each colour the user picks. */
    void onColorSelected(int selectedColor);
}

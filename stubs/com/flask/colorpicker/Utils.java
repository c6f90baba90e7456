// Colour-picker stand-in (no registry serves the library): colour helpers.
package com.flask.colorpicker;

public class Utils {
    /** The colour as "#AARRGGBB" when alpha is shown, else as "#RRGGBB". */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}

// Colour-picker stand-in (no registry serves the library): two static helpers, which R8 moved to b.s.
package b.s;

import d.c.a.b.c_2;
import d.c.a.e_2;

public class Q {
    /** The renderer that draws a colour wheel of the given type. */
    public static c_2 a(e_2.a_2 type) {
        return new c_2();
    }

    /** The colour as "#AARRGGBB" when alpha is shown, else as "#RRGGBB". */
    public static String a(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}

// Colour-picker stand-in (no registry serves the library): lightness slider.
package d.c.a.c;

import android.content.Context;

public class c_2 extends a_2 {
    public c_2(Context context) {
        super(context, false);
    }
}

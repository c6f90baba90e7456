// Colour-picker stand-in (no registry serves the library): alpha slider.
package d.c.a.c;

import android.content.Context;

public class b_2 extends a_2 {
    public b_2(Context context) {
        super(context, true);
    }
}

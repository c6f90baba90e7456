// Colour-picker stand-in (no registry serves the library): dialog builder.
package d.c.a.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import d.c.a.e_2;

/**
 * The picker dialog's parts: builder a, its view b holding wheel c, sliders d_3 (lightness) and e
 * (alpha), hex field f, preview g_3; their switches h, i, j, k; preview size l; colours n.
 */
public class c_2 {
    public AlertDialog.Builder a;
    public LinearLayout b;
    public e_2 c;
    public d.c.a.c.c_2 d_3;
    public d.c.a.c.b_2 e;
    public EditText f;
    public LinearLayout g_3;
    public boolean h = true;
    public boolean i = true;
    public boolean j;
    public boolean k;
    public int l = 1;
    public Integer[] n = new Integer[5];

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        c = new e_2(context);
        b.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        a.setView(b);
    }

    public static int a(Context context, int dimen) {
        return (int) (context.getResources().getDimension(dimen) + 0.5f);
    }

    /** The start colour: the one at the start offset, white when none is set. */
    public int a(Integer[] colors) {
        Integer color = colors[b(colors)];
        return color == null ? Color.WHITE : color;
    }

    /** The start offset: the last colour set before the first empty place, else 0. */
    public Integer b(Integer[] colors) {
        int index = 0;
        while (index + 1 < colors.length && colors[index + 1] != null) {
            index++;
        }
        return index;
    }
}

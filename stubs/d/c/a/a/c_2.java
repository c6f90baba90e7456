// Stand-in for the colour-picker library's dialog builder (no registry serves the library), written from FontActivity's calls.
package d.c.a.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import d.c.a.e_2;

/**
 * Holds the picker dialog's parts: the dialog builder a, whose view is the container b with the
 * colour wheel c, the sliders (d_3 lightness, e alpha), the hex field f and the preview g_3, the
 * switches for them (h, i, j, k), the preview's size l and up to five colours n.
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

    /** The dimension in whole pixels. */
    public static int a(Context context, int dimen) {
        return (int) (context.getResources().getDimension(dimen) + 0.5f);
    }

    /** The colour the picker starts on: the one at the start offset, white when none is set. */
    public int a(Integer[] colors) {
        Integer color = colors[b(colors)];
        return color == null ? Color.WHITE : color;
    }

    /** The start offset: the place of the last colour set before the first empty one, else 0. */
    public Integer b(Integer[] colors) {
        int index = 0;
        while (index + 1 < colors.length && colors[index + 1] != null) {
            index++;
        }
        return index;
    }
}

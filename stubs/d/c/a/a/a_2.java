// Stand-in for the colour-picker library's dialog click listener (no registry serves the library).
package d.c.a.a;

import android.content.DialogInterface;

public interface a_2 {
    /** The dialog's button was pressed with lastSelectedColor picked; allColors are the picker's colours. */
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}

// Colour-picker stand-in (no registry serves the library): dialog click listener.
package d.c.a.a;

import android.content.DialogInterface;

public interface a_2 {
    /** The button was pressed with lastSelectedColor picked; allColors: the picker's colours. */
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}

// Colour-picker stand-in (no registry serves the library): positive-button wrapper.
package d.c.a.a;

import android.content.DialogInterface;

/**
 * Hands the picker's colour to the listener when the dialog's button is pressed.
 */
public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.c.getSelectedColor(), builder.c.getAllColors());
    }
}

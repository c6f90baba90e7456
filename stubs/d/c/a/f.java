// Colour-picker stand-in (no registry serves the library): colour-selected listener.
package d.c.a;

public interface f {
    /** Called with each colour the user picks. */
    void a(int color);
}

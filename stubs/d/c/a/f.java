// Stand-in for the colour-picker library's colour-selected listener (no registry serves the library).
package d.c.a;

public interface f {
    /** Called with each colour the user picks. */
    void a(int color);
}

package d.g.a.b.e;

/**
 * Target element that displays an image once it is loaded.
 */

public interface a_2 {

}

package d.g.a.b.e;

import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

/**
 * Wrapper for Android {@link ImageView}. Keeps weak reference of ImageView to prevent memory leaks.
 */

public class b_2 extends c_2 {

  public View b() {
    // The constructor only accepts an ImageView, so the cast holds unless the field is reassigned.
    // It returns null once the view is collected.
    return (ImageView) a.get();
  }

  public b_2(ImageView imageView) {
    super(imageView);
  }

  /**
   * Reads an integer field of {@link ImageView} via reflection; 0 if the value is not positive or can't be read.
   */
  public static int a(Object object, String fieldName) {
    try {
      Field field = ImageView.class.getDeclaredField(fieldName);
      field.setAccessible(true);
      int value = (Integer) field.get(object);
      // Integer.MAX_VALUE is excluded too, so an unbounded max size also reads as 0 and the caller
      // falls back to its next source.
      return value > 0 && value < Integer.MAX_VALUE ? value : 0;
    } catch (Exception e) {
      d.g.a.c.c_2.a(e);
    }
    return 0;
  }
}

/*
 * Drawable sticker that can paint a circle of radius 30, by default, at centerX, centerY, beneath
 * its drawable.
 */
package drawable.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleSticker extends DrawableSticker {
  public float radius = 30;

  public float centerX;
  public float centerY;

  public void drawCircleOverlay(Canvas canvas, Paint paint) {
    // The circle is drawn before the matrix is applied, so it uses plain canvas coordinates;
    // save/restore keeps the matrix off later drawing.
    canvas.drawCircle(centerX,centerY,radius,paint);
    canvas.save();
    canvas.concat(matrix);
    drawable.setBounds(bounds);
    drawable.draw(canvas);
    canvas.restore();
  }
  public CircleSticker(Drawable drawable) {
    super(drawable);
  }
}

/*
 * Sticker that paints a Drawable into a bounds rectangle sized from the drawable's intrinsic width
 * and height, moved, scaled and rotated by the sticker matrix.
 */
package drawable.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * {@link Drawable Drawable} based implementation of the {@link StickerBase}.
 */
public class DrawableSticker extends StickerBase {
  public Drawable drawable;
  public Rect bounds;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    matrix = new Matrix();
    // Bounds are computed once here, so replacing drawable later keeps the old size; a null
    // drawable gives 0 by 0.
    bounds = new Rect(0, 0, getWidth(), getHeight());
  }

  @Override
  public void draw(Canvas canvas) {
    // save/concat/restore confines the matrix to this draw call, so the canvas is unchanged for
    // whatever draws next.
    canvas.save();
    canvas.concat(matrix);
    drawable.setBounds(bounds);
    drawable.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getWidth() {
    // A null drawable gives 0 through the caught NullPointerException; a drawable without
    // intrinsic size reports -1.
    try {
      return drawable.getIntrinsicWidth();
    }catch (NullPointerException e){
      e.printStackTrace();
    }
    return 0;
  }


  @Override
  public int getHeight() {
    try {
      return drawable.getIntrinsicHeight();
    }catch (NullPointerException e){
      // no drawable: height is 0
    }
    return 0;

  }
}

package drawable.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The base object to declare default behavior of stickers.
 */
public abstract class StickerBase {
  public Matrix matrix;
  public boolean flipped;

  public abstract void draw(Canvas canvas);
  public abstract int getWidth();
  public abstract int getHeight();
  public void setLabel(String label){}

  /**
   * Reused by every getMatrixValue call, so each read overwrites it.
   */
  public float[] matrixValues = new float[9];

  /**
   * Determines whether the point lies within the envelope of the {@link StickerBase#getCorners corners} of this sticker.
   *
   * @param x x coordinate of the last event.
   * @param y y coordinate of the last event.
   * @return {@code true} - if point represented by {@code(x,y)} is within the envelope of this sticker
   * @see StickerBase#getCorners
   */
  public boolean containsPoint(float x, float y) {
    Matrix rotationMatrix = new Matrix();
    Matrix currentMatrix = matrix;
    // For rotation θ, MSKEW_X is -sinθ and MSCALE_X is cosθ, so this gives -θ in degrees. Rotating
    // the corners and the point by it undoes the sticker's rotation, so an axis-aligned box test
    // works.
    float rotation = -(float) -(Math.atan2(getMatrixValue(currentMatrix, Matrix.MSKEW_X), getMatrixValue(currentMatrix, Matrix.MSCALE_X)) * (180 / Math.PI));
    rotationMatrix.setRotate(rotation);

    float[] in = new float[8];
    float[] out = new float[2];

    rotationMatrix.mapPoints(in, getCorners());
    rotationMatrix.mapPoints(out, new float[]{x, y});

    // Starts inverted so the first corner sets all four edges.
    RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    for (int i = 1; i < in.length; i = i + 2) {
      // Rounds to one decimal, so 12.345 becomes 12.3.
      float px = Math.round(in[i - 1] * 10) / 10f;
      float py = Math.round(in[i] * 10) / 10f;
      rectF.left = px < rectF.left ? px : rectF.left;
      rectF.top = py < rectF.top ? py : rectF.top;
      rectF.right = px > rectF.right ? px : rectF.right;
      rectF.bottom = py > rectF.bottom ? py : rectF.bottom;
    }
    rectF.sort();
    // RectF.contains excludes the right and bottom edges.
    return rectF.contains(out[0], out[1]);
  }

  /**
   * @return four corners of the current sticker, mapped by its matrix.
   */
  public float[] getCorners() {
    float[] corners = new float[8];
    float[] mappedPoints;
    // Corner order is top-left, top-right, bottom-left, bottom-right. Flipped swaps each
    // left/right pair.
    if (!flipped) {
      mappedPoints = new float[]{
          0, 0,
          getWidth(), 0,
          0, getHeight(),
          getWidth(), getHeight()
      };
    } else {
      mappedPoints = new float[]{
          getWidth(), 0,
          0, 0,
          getWidth(), getHeight(),
          0, getHeight()
      };
    }
    matrix.mapPoints(corners, mappedPoints);
    return corners;
  }

  /**
   * Reads current {@code Matrix}'s value.
   *
   * @param matrix Matrix to get value.
   * @param valueIndex index of Matrix's value.
   * @return value of Matrix.
   */
  public final float getMatrixValue(Matrix matrix, int valueIndex) {
    matrix.getValues(matrixValues);
    float value = matrixValues[valueIndex];
    return value;
  }

  /**
   * Returns the central point of the sticker's untransformed bounds.
   */
  public PointF getCenter() {
    // Integer division, so a width of 101 gives 50.0.
    return new PointF(getWidth() / 2, getHeight() / 2);
  }
}

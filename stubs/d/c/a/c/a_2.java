// Stand-in for the colour-picker library's slider base (no registry serves the library).
package d.c.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import d.c.a.e_2;

/**
 * A horizontal bar from value 0 (left) to 1 (right) drawn in the shades it gives the colour;
 * touching it moves the mark and hands the value to the picker.
 */
public abstract class a_2 extends View {
    public e_2 picker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private final Paint paint = new Paint();

    public a_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    protected abstract float valueOf(int color);

    protected abstract int shade(float value);

    protected abstract void apply(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        for (int x = 0; x < getWidth(); x += 4) {
            paint.setColor(shade((float) x / getWidth()));
            canvas.drawRect(x, 0, x + 4, getHeight(), paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawRect(value * getWidth() - 3, 0, value * getWidth() + 3, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        value = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        if (picker != null) apply(value);
        invalidate();
        return true;
    }
}

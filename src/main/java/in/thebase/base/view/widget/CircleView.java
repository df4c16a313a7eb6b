/*
 * Draws one anti-aliased filled circle centred in the view. The two setters store the diameter and
 * the colour, and each one invalidates the view so the next draw uses the new value.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Filled circle of a given diameter, centred in the view.
 */
public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int diameter;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The circle's diameter in pixels. */
    public void setCircleDoubleRadius(int diameter) {
        // Until this is called the diameter is 0 and nothing visible is drawn.
        this.diameter = diameter;
        invalidate();
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the diameter: a diameter of 40 px in a 100×60 view gives a centre of
        // (50, 30) and a radius of 20. A circle larger than the view is cut off at its edges.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, diameter / 2f, paint);
    }
}

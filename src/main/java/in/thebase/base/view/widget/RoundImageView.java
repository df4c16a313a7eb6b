/*
 * Image view that clips its picture to the shape of a mask drawable. onSizeChanged records the
 * view bounds, and onDraw paints the mask into an offscreen layer, then draws the image into a
 * second layer composited with SRC_ATOP, so image pixels appear only where the mask has pixels.
 * The mask comes from the RoundView_maskDrawable attribute, a bundled default, or setMaskDrawable.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import in.thebase.base.R;

public class RoundImageView extends AppCompatImageView {

    Paint maskPaint;
    Paint layerPaint;
    Drawable maskDrawable;
    Rect bounds;
    RectF area;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        maskPaint = new Paint();
        // SRC_ATOP keeps the destination's coverage: the image shows only where the mask below was
        // drawn.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        layerPaint = new Paint();

        if (null != attrs) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.RoundView, 0, 0);

            try {
                Drawable maskDrawable = typedArray.getDrawable(R.styleable.RoundView_maskDrawable);
                if (maskDrawable != null) {
                    this.maskDrawable = maskDrawable;
                }
            } catch (RuntimeException ex) {
            } finally {
                typedArray.recycle();
            }

        }
        // Covers both a missing attribute and a failed lookup, whose RuntimeException is swallowed
        // above.
        if (null == maskDrawable) {
            this.maskDrawable = getResources().getDrawable(R.drawable.feature_header);
        }
    }

    public Drawable getMaskDrawable() {
        return maskDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.saveLayer(area, layerPaint);
        maskDrawable.setBounds(bounds);
        maskDrawable.draw(canvas);
        canvas.saveLayer(area, maskPaint);
        super.onDraw(canvas);
        // Restoring to the first save count pops both layers, merging the image onto the mask and
        // the result onto the canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The mask is stretched over the full view, from (0,0) to (w,h).
        bounds = new Rect(0, 0, w, h);
        area = new RectF(bounds);
    }

    public void setMaskDrawable(Drawable maskDrawable) {
        this.maskDrawable = maskDrawable;
    }
}

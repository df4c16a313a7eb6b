/*
 * An image view that draws its picture clipped to a mask drawable and sizes its height to the
 * image's aspect ratio. The mask comes from the maskDrawable attribute and falls back to
 * feature_header. onSizeChanged builds the bounds that onDraw uses, so drawing depends on a size
 * change having happened first. onDraw paints the mask into an offscreen layer, then composites
 * the image onto it with SRC_ATOP, so image pixels appear only where the mask is opaque.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.content.res.Resources;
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

public class DynamicImageView extends AppCompatImageView {
    Drawable maskDrawable;
    Paint maskPaint;
    Paint layerPaint;
    Rect bounds;
    RectF boundsF;

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        maskPaint = new Paint();
        // SRC_ATOP keeps the destination alpha, so the image shows only over mask pixels.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        layerPaint = new Paint();

        if (attrs != null) {
            final Resources.Theme theme = context.getTheme();
            TypedArray customAttributes = theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.RoundView,
                    0,
                    0
            );
            try {
                // A RuntimeException while reading the attribute is ignored, which leaves the
                // feature_header default in place.
                final Drawable maskDrawable = customAttributes.getDrawable(R.styleable.RoundView_maskDrawable);
                if (maskDrawable != null) {
                    this.maskDrawable = maskDrawable;
                }
            } catch(RuntimeException e) {
                // do nothing.
            } finally {
                customAttributes.recycle();
            }
        }

        // use feature_header as default value.
        if(maskDrawable == null) {
            maskDrawable = getResources().getDrawable(R.drawable.feature_header);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This outer layer isolates the compositing, and restoreToCount(layer) later pops both it
        // and the nested layer.
        int layer = canvas.saveLayer(boundsF, layerPaint);

        maskDrawable.setBounds(bounds);
        maskDrawable.draw(canvas);

        // The nested layer is merged through maskPaint when it is restored, blending the image
        // drawn into it SRC_ATOP onto the mask.
        canvas.saveLayer(boundsF, maskPaint);

        super.onDraw(canvas);

        canvas.restoreToCount(layer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable imageDrawable = getDrawable();
        // With no drawable, the view falls back to normal measuring.
        if(imageDrawable != null) {
            //Get the width of the ImageView on the screen.
            int scaledWidth = MeasureSpec.getSize(widthMeasureSpec);
            //Get the scale using the intrinsic width & height of the Drawable
            float scale = (float) scaledWidth * (float) imageDrawable.getIntrinsicHeight() / (float) imageDrawable.getIntrinsicWidth();
            //Use the scale to calculate the scaled height for the ImageView based on the Drawable's intrinsic height.
            int scaledHeight = (int) Math.ceil(scale);
            //Set the scaled dimensions as the dimensions for the ImageView.
            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // These bounds stay null until the first size change, and onDraw relies on them.
        bounds = new Rect(0, 0, w, h);
        boundsF = new RectF(bounds);
    }
}

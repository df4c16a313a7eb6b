/*
 * Frame layout measured as a square by passing the width spec for both dimensions, so the height
 * follows the same constraints as the width.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class SquareFrameLayoutView extends FrameLayout {
    public SquareFrameLayoutView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

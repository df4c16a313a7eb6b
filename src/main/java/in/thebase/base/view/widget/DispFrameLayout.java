package in.thebase.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that unfolds from the top right corner of the screen: at fraction 1 it stands where it is
 * laid out, at 0 it is moved out by the screen's width and height.
 */
public class DispFrameLayout extends FrameLayout {

    public DispFrameLayout(Context context) {
        super(context);
    }

    public DispFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffsetX(float fraction, int screenWidth) {
        setTranslationX((1f - fraction) * screenWidth);
    }

    public void setOffsetY(float fraction, int screenHeight) {
        setTranslationY((fraction - 1f) * screenHeight);
    }
}

/*
 * Text view that reports each global layout pass of its view tree to one LayoutListener.
 * setOnGlobalLayoutListener registers a single shared observer callback, and clearListener removes
 * it and drops the listener.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

public class LayoutTextView extends AppCompatTextView {
    public LayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (null != listener) {
                listener.onLayout(LayoutTextView.this);
            }
        }
    };

    protected LayoutListener listener;

    /**
     * Removes the shared callback from the current tree observer, so onLayout stops firing.
     */
    public void clearListener() {
        ViewTreeObserver observer = getViewTreeObserver();
        if (null != observer) {
            observer.removeOnGlobalLayoutListener(globalLayoutListener);
        }
        listener = null;
    }

    public void setOnGlobalLayoutListener(LayoutListener listener) {
        // Clearing first keeps the observer from holding the same callback twice when the listener
        // is replaced.
        clearListener();

        this.listener = listener;
        ViewTreeObserver observer = getViewTreeObserver();
        if (null != observer) {
            observer.addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public interface LayoutListener {
        void onLayout(LayoutTextView view);
    }
}

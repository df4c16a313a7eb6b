/*
 * An autocomplete field that filters at any text length, refilters when it gains focus so
 * suggestions are ready, and forwards focus changes to one extra listener only while attached to a
 * window. CustomSearchField uses that listener to handle the keyboard and dropdown.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class DropDownTextView extends AppCompatAutoCompleteTextView {
    private boolean attachedToWindow = false;
    private View.OnFocusChangeListener focusChangeListener;

    public DropDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always returning true lets filtering run even when the field is empty.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        attachedToWindow = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Filtering the current text again with keycode 0 refreshes suggestions each time focus is
        // gained.
        if (focused && getAdapter() != null) {
            performFiltering(getText(), 0);
        }
        // Focus changes that happen while the view is not attached to a window, such as during
        // detach, are not reported.
        if (attachedToWindow) {
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(this, focused);
            }
        }
    }

    /**
     * This is separate from setOnFocusChangeListener, and a later call replaces the earlier
     * listener.
     */
    public void setOnFocusChangeListenerBase(View.OnFocusChangeListener focusListener) {
        this.focusChangeListener = focusListener;
    }
}

package in.thebase.base.view.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps RecyclerView layout and adapter handling while taking no touch gesture itself, so a drag
 * on it does not scroll it.
 */
public class LockedRecyclerView extends RecyclerView {

    public LockedRecyclerView(Context context, AttributeSet attrs) {
        // A defStyle of 0 applies no default style attribute.
        this(context, attrs, 0);
    }

    public LockedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Never intercepts, so touch events always go on to the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    // Declines ACTION_DOWN, so this view never takes a touch gesture of its own;
    // any other action is handed to RecyclerView.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Checks for the event that occurs
        switch (ev.getAction()) {

            // Action is pressed
            case MotionEvent.ACTION_DOWN:
                return false;

            default:
                return super.onTouchEvent(ev);
        }
    }
}

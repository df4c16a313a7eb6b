/*
 * Holds references to one non-scrolling grid view and three text views of a data-binding layout.
 * Subclasses pass these views to the protected constructor, which assigns each one once.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.NonScrollableGridView;

public abstract class GridItemBinding extends ViewDataBinding {
    @NonNull
    public final NonScrollableGridView gridView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    protected GridItemBinding(Object lifecycle, View root, int localFieldCount,
                              NonScrollableGridView gridView, TextView labelOne,
                              TextView labelTwo, TextView labelThree) {
        // localFieldCount tells ViewDataBinding how many observable fields the binding tracks. The
        // final view fields are assigned after this call and never change.
        super(lifecycle, root, localFieldCount);
        this.gridView = gridView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}

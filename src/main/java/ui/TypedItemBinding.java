/*
 * Binding with no view references that holds a SortSummaryItem. Subclass implementations of
 * setViewModel store it, and getViewModel returns it as is, null until assigned.
 */
package ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import search2.SortSummaryItem;

public abstract class TypedItemBinding extends ViewDataBinding {

    protected SortSummaryItem viewModel;

    public abstract void setViewModel(@Nullable SortSummaryItem viewModel);

    public SortSummaryItem getViewModel() {
        return viewModel;
    }

    protected TypedItemBinding(Object lifecycle, View root, int localFieldCount) {
        super(lifecycle, root, localFieldCount);
    }

}

/*
 * Wraps a layout holding one recycler view and carries a nullable choice view model as its binding
 * variable. Callers obtain an instance through inflate, which resolves the layout resource and
 * builds the binding, with the one-argument overload supplying the default binding component. The
 * view model goes in through the abstract setter and comes back out through the getter, which
 * returns null until it has been set.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.ui.InquiryChoiceViewModel;
import in.thebase.base.R;

public abstract class HistoryDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recycler;
    // variables
    @Nullable
    protected InquiryChoiceViewModel viewModel;

    protected HistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
    public abstract void setViewModel(@Nullable InquiryChoiceViewModel viewModel);

    @Nullable
    public InquiryChoiceViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryDetailBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passing a null parent with attachToRoot false produces a root view that is not attached
        // to anything, so the caller places it in a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_detail, null, false, component);
    }
}

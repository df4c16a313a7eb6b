/*
 * Gives typed access to the root LinearLayout of the view_item_info_item_pre_order layout and
 * holds an ItemInfoTopViewModel for it. The static inflate methods create the view tree and its
 * binding together. A subclass implements setViewModel to push the model into the views, and
 * getViewModel reads back the protected field, which is null until assigned.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;
import in.thebase.base.R;

public abstract class ViewItemInfoItemPreOrderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    protected ItemInfoTopViewModel viewModel;
    protected ViewItemInfoItemPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable ItemInfoTopViewModel ViewModel);

    public ItemInfoTopViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewItemInfoItemPreOrderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewItemInfoItemPreOrderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // If root is null the tree is inflated without a parent, and LayoutInflater then ignores
        // attachToRoot.
        return (ViewItemInfoItemPreOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_item_pre_order, root, attachToRoot, component);
    }
}

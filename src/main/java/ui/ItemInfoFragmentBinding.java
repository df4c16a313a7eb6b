/*
 * Exposes a content LinearLayout, a FrameLayout container, a list RecyclerView and a nested
 * ImagePairListBinding for an included toolbar, plus a settable view model. It is created through
 * the inflate pair: the three-argument form fills in the default binding component, and the
 * deprecated four-argument form inflates the layout via inflateInternal.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.item.ItemInfoTopViewModel;
import in.thebase.base.R;

/**
 * Abstract binding for fragment_item_info_3, holding the views the fragment uses and an
 * ItemInfoTopViewModel.
 */
public abstract class ItemInfoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView listRecycler;

    /**
     * Child binding for an included layout, so the toolbar's own views are reached through this
     * object and not as direct fields.
     */
    @NonNull
    public final ImagePairListBinding toolbarInclude;

    /**
     * Protected so the subclass implementing setViewModel can store the model.
     */
    protected ItemInfoTopViewModel mViewModel;

    /**
     * The parameter order differs from the field order: toolbarInclude comes second, right after
     * contentLayout.
     */
    protected ItemInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, ImagePairListBinding toolbarInclude, FrameLayout frameContainer,
        RecyclerView listRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.toolbarInclude = toolbarInclude;
        this.frameContainer = frameContainer;
        this.listRecycler = listRecycler;
    }

    public abstract void setViewModel(ItemInfoTopViewModel viewModel);

    @NonNull
    public static ItemInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal is the ViewDataBinding helper that returns the generic binding type,
        // typed here as this class.
        return ViewDataBinding.<ItemInfoFragmentBinding>inflateInternal(inflater, R.layout.fragment_item_info_3, root, attachToRoot, component);
    }
}

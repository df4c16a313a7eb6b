/*
 * Holds the top, middle and bottom linear layouts and a title view of an item-info header shown
 * before a sale, bound to an ItemInfoTopViewModel. A concrete subclass implements setViewModel,
 * storing the model and refreshing the views. The inflate pair builds this binding from the
 * view_item_info_item_top_before_sale layout, and the shorter overload supplies the default
 * component.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ItemInfoTopBeforeSaleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mTopLayout;
    @NonNull
    public final LinearLayout mMiddleLayout;
    @NonNull
    public final LinearLayout mBottomLayout;
    @NonNull
    public final TextView mTitleText;
    /**
     * Only written by the subclass's setViewModel. This class has no getter, so callers cannot
     * read the model back through it.
     */
    protected ItemInfoTopViewModel mViewModel;
    protected ItemInfoTopBeforeSaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mTopLayout
        , LinearLayout mMiddleLayout
        , LinearLayout mBottomLayout
        , TextView mTitleText
        ) {
        // The base constructor must run first, and the view fields are then filled from the
        // matching arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.mTopLayout = mTopLayout;
        this.mMiddleLayout = mMiddleLayout;
        this.mBottomLayout = mBottomLayout;
        this.mTitleText = mTitleText;
    }
    public abstract void setViewModel(@Nullable ItemInfoTopViewModel ViewModel);
    @NonNull
    public static ItemInfoTopBeforeSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInfoTopBeforeSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only when that layout's binding extends this class. With attachToRoot
        // set to false, root supplies only layout parameters.
        return (ItemInfoTopBeforeSaleBinding)ViewDataBinding.inflateInternal(inflater, in.thebase.base.R.layout.view_item_info_item_top_before_sale, root, attachToRoot, bindingComponent);
    }
}

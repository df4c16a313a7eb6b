package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

/**
 * Base binding for a layout with a left and a right LinearLayout. The two layouts are fixed at
 * construction, and subclasses supply the ItemInfoTopViewModel setter.
 */
public abstract class TwoLinearLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    protected ItemInfoTopViewModel viewModel;

    protected TwoLinearLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout leftLayout, LinearLayout rightLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
    public abstract void setViewModel(ItemInfoTopViewModel ViewModel);

}

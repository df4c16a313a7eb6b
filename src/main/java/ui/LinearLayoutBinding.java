package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

/**
 * Base binding for a layout with one LinearLayout. No setter for the ItemInfoTopViewModel is declared
 * here.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    protected ItemInfoTopViewModel viewModel;

    protected LinearLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}

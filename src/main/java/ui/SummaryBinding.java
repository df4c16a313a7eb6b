/*
 * Abstract binding holder for a layout with three TextViews, held as final fields. A concrete
 * subclass implements setViewModel to supply the ShopInfoModel those views display.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import shop3.ShopInfoModel;

public abstract class SummaryBinding extends ViewDataBinding {

    // views

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    // variables

    protected ShopInfoModel viewModel;

    // constructor

    protected SummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        // The superclass is initialised first; the three views are then stored in the order the
        // constructor receives them, so a caller that swaps arguments swaps the fields.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // abstract methods

    public abstract void setViewModel(@Nullable ShopInfoModel viewModel);

}

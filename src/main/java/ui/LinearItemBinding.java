package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

/**
 * Base binding exposing the main layout. Subclasses apply the ItemInfoTopViewModel given to
 * setItemViewModel, which may be null.
 */
public abstract class LinearItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutMain;

    protected ItemInfoTopViewModel itemViewModel;

    public abstract void setItemViewModel(@Nullable ItemInfoTopViewModel itemViewModel);

    protected LinearItemBinding(Object lifecycle, View root, int localFieldCount,
                                LinearLayout layoutMain) {
        super(lifecycle, root, localFieldCount);
        this.layoutMain = layoutMain;
    }
}

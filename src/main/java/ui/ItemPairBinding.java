/*
 * Exposes two linear layouts, first and second, from an inflated layout and holds a nullable item
 * info view model as its binding variable, set through an abstract setItem. No getter is declared,
 * so the protected field is visible only to subclasses and the same package.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ItemPairBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    // variables
    @Nullable
    protected ItemInfoTopViewModel item;

    protected ItemPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout firstLayout, LinearLayout secondLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
    public abstract void setItem(@Nullable ItemInfoTopViewModel item);
}

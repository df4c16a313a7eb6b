/*
 * Holds a left and a right linear layout bound to the same ItemInfoTopViewModel type used by the
 * before-sale header. A subclass implements setViewModel to store the model and update both
 * layouts.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mLeftLayout;
    @NonNull
    public final LinearLayout mRightLayout;
    /**
     * Null until setViewModel is called, and this class has no getter for it.
     */
    protected ItemInfoTopViewModel mViewModel;
    protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mLeftLayout
        , LinearLayout mRightLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLeftLayout = mLeftLayout;
        this.mRightLayout = mRightLayout;
    }
    public abstract void setViewModel(@Nullable ItemInfoTopViewModel ViewModel);
}

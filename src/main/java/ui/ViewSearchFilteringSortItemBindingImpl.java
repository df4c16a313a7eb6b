/*
 * Binds one sort option to a row: its title goes into the text view and its onClick handles taps
 * on the frame. setShopData or invalidateAll sets a dirty bit under the lock and asks for a
 * rebind. executeBindings later takes those bits and writes both views in one pass. No property of
 * the option is observed, so the row changes only when an option is set again or everything is
 * invalidated.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import search2.SortOptionItem;

/**
 * Shows a sort option's title; a tap on the row chooses it.
 */
public class ViewSearchFilteringSortItemBindingImpl extends DataItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ViewSearchFilteringSortItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchFilteringSortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shopData == variableId) {
            setShopData((SortOptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopData(@Nullable SortOptionItem shopData) {
        this.mShopData = shopData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setShopData during this pass
            // marks a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        SortOptionItem shopData = this.mShopData;
        // Bit 0x1 comes from setShopData and bit 0x2 from invalidateAll, and either one rewrites
        // both views. For example, construction followed by setShopData leaves 0x3, so the title
        // and the listener are both set.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = shopData != null ? shopData.getTitle() : null;
            TextViewBindingAdapter.setText(this.mboundView1, title);
            // The method reference builds a new listener on each pass. With no option, the title
            // is cleared and the frame's listener is removed.
            this.mboundView0.setOnClickListener(shopData != null ? shopData::onClick : null);
        }
    }

    /**
     * Every bit starts set, and the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

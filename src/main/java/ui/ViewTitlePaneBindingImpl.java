/*
 * Binds a TitleItem to a LinearLayout whose TextView shows the item's title. setItem and the
 * item's change callback set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * the title once and sets it on titleView. The item is watched as local field 0, which is the
 * single observed field declared to the base class.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.TitleItem;

public class ViewTitlePaneBindingImpl extends ItemHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout root;

    public ViewTitlePaneBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The mapped array has two slots: 0 for the root LinearLayout and 1 for titleView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private ViewTitlePaneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the item was set or changed and 0x2 means a full invalidation; starting at -1
     * keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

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
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2, which falls inside the 0x3 mask in executeBindings, so the title is
            // rebound even when no item was set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TitleItem) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TitleItem ViewModel, int fieldId) {
        // Only BR._all marks the item dirty; a change reported for a single property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the given variable.
     * @param variableId The variable identifier in BR
     * @param variable The variable value
     * @return {@code true} if the variable is included in this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the only variable this layout accepts.
        if (BR.item == variableId) {
            setItem((TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TitleItem item) {
        // Moves the watch for local field 0 to the new item, so that item's changes reach
        // onChangeViewModel.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock lets changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleItem item = this.item;
        String titleGet = null;
        // Either bit triggers the update. A null item leaves titleGet null, so the text is set
        // from null.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.title
                        titleGet = item.getTitle();
                    }

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, titleGet);
        }
    }
}

/*
 * Binds a VariationItem to a row through a dirty-bit word that executeBindings turns into text,
 * visibility and a click listener. setItem and observed property changes of the item set bit 0x1,
 * and invalidateAll sets bit 0x2. Either bit makes the next executeBindings rewrite all four view
 * properties together. The item is observed under local slot 0, so its property notifications come
 * back through onFieldChange. One click listener instance is kept and pointed at each new item.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.couponlist.VariationItem;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows the variation row's title and the current choice summary, hides the row when the item has
 * no variations, and opens the choice dialog when the row is touched.
 */
public class ViewItemInfoItemTopVariationBindingImpl extends VariationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mItemOpenSelectionDialog;

    public ViewItemInfoItemTopVariationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the row root, 1 and 2 the inner layouts, and 3 and 4
        // the title and summary texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopVariationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, and only the item uses it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests 0x3, so this bit alone
                // rewrites every view.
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
        if (BR.item == variableId) {
            setItem((VariationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VariationItem item) {
        // Re-registering slot 0 drops observation of any previous item, so that item's later
        // changes no longer mark this binding dirty.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only these four property ids count; a change to any other property of the item
                // returns false and schedules no rebind.
                if (fieldId == BR._all || fieldId == BR.title || fieldId == BR.summaryText || fieldId == BR.visibility) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VariationItem item = this.item;
        // Bits 0x1 and 0x2 are not told apart: either one rewrites both texts, the visibility and
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = item != null ? item.getTitle() : null;
            String summaryText = item != null ? item.getSummaryText() : null;
            // A null item hides the row with GONE, and the texts above are cleared to null.
            int visibility = item != null ? item.getVisibility() : View.GONE;
            // With a null item the row's click handler is removed; otherwise the cached listener
            // is created once and retargeted to the current item.
            OnClickListenerImpl openSelectionDialog = item == null ? null : ((mItemOpenSelectionDialog == null) ? (mItemOpenSelectionDialog = new OnClickListenerImpl()) : mItemOpenSelectionDialog).setValue(item);
            TextViewBindingAdapter.setText(this.textFirst, title);
            TextViewBindingAdapter.setText(this.textSecond, summaryText);
            this.mboundView0.setVisibility(visibility);
            this.mboundView0.setOnClickListener(openSelectionDialog);
        }
    }

    // The row's touch opens the item's variation and option dialog.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VariationItem value;
        public OnClickListenerImpl setValue(VariationItem value) {
            this.value = value;
            // Returning null for a null value keeps callers from installing a listener whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openSelectionDialog(arg0);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2 before
     * the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

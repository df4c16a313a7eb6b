/*
 * Shows a SearchCondition's condition title in the base class's text view, which sits under a root
 * frame. The condition is registered as observed local field 0. So besides setViewModel and
 * invalidateAll, a change it reports under ResourceCodes._all also sets bit 0x1 and schedules a
 * rebind. executeBindings reads and clears the bits under the lock, then rewrites the text
 * whenever 0x1 or 0x2 is set.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search3.SearchCondition;

/**
 * Binds a SearchCondition's condition title to one TextView.
 */
public class ViewSearchResultConditionBindingImpl extends TextItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootFrame;

    // Bits of the bindings that still have to be refreshed in p()
    private long mDirtyFlags = -1L;


    public ViewSearchResultConditionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the root frame and slot 1 is the text view handed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the SearchCondition, which is id 0 in G. Slot 1 is the base class's
        // textView.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.conditionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the first pass. Mask 0x3 in p covers it together with the item bit 0x1.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItem((SearchCondition) observable, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a notification with ResourceCodes._all sets bit 0x1 and returns true. A notification
     * for a single property id returns false, so the title is not refreshed for it.
     */
    private boolean onChangeItem(SearchCondition Item, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(SearchCondition Item) {
        // Registering under local id 0 routes the new condition's notifications to case 0 of
        // onFieldChange, in place of the previous condition's.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock means any change arriving during this pass sets a
            // bit for the next one.
            DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchCondition Item = this.viewModel;
        java.lang.String TextViewText = null;


        // With no item set, setText receives null.
        if ((DirtyFlags & 0x3L) != 0) {

                        if (Item != null) {
                            TextViewText = Item.getConditionTitle();
                        }
        }
        // For example, after an _all notification the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // the title is read again and written.
        if ((DirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.conditionLayout, TextViewText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false and sets nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SearchCondition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

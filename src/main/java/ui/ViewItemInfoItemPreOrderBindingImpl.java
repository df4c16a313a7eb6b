/*
 * Writes the pre-order shipping text of an ItemInfoTopViewModel into one TextView. setViewModel
 * stores the model, observes it in slot 0 and schedules a rebind. executeBindings then takes and
 * clears the dirty mask and, when 0x1 or 0x2 is set, reads getPreOrderShippingText and sets the
 * text.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.item.ItemInfoTopViewModel;

/**
 * Binds the pre-order shipping text of an ItemInfoTopViewModel into the TextView at binding index 1. Bit
 * 0x1 marks an item change and bit 0x2 marks a full invalidation.
 */
public class ViewItemInfoItemPreOrderBindingImpl extends ViewItemInfoItemPreOrderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ViewItemInfoItemPreOrderBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Two tagged views: index 0 is the root LinearLayout that the superclass keeps as
        // rootLayout, and index 1 is the text view.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewItemInfoItemPreOrderBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ItemInfoTopViewModel ItemInfoTopViewModel, int fieldId) {
        // Only whole-model notifications mark the binding dirty. A notification for a single
        // property returns false and does not refresh the text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemInfoTopViewModel ItemInfoTopViewModel) {
        // Registering first moves the slot-0 observer off any previous model. The field is then
        // set before requestRebind so that executeBindings reads the new model.
        updateRegistration(0, ItemInfoTopViewModel);
        this.viewModel = ItemInfoTopViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setViewModel(null) the mask holds 0x1, and 0x1 & 0x3 is nonzero, so a
        // null text is passed on to the view.
        ItemInfoTopViewModel ItemInfoTopViewModel = viewModel;
        java.lang.String ItemViewModelGetPreOrderShippingText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (ItemInfoTopViewModel != null) {
                ItemViewModelGetPreOrderShippingText = ItemInfoTopViewModel.getPreOrderShippingText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ItemViewModelGetPreOrderShippingText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. The cast throws ClassCastException if the object is not
        // an ItemInfoTopViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds an ItemInfoTopViewModel to an after-sale item section. One layout is visible only while
 * the model reports a delivery date, and one TextView shows the model's sales period text.
 * setViewModel observes the model in slot 0 and schedules a rebind. Notifications set bits 0x1
 * (whole model), 0x2 (hasDeliveryDate) or 0x4 (salesPeriodText), and invalidateAll sets 0x8.
 * executeBindings takes and clears the mask and updates just the views whose bits are set.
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

import in.thebase.base.R;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopAfterSaleBindingImpl extends ItemInfoAfterSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id pane_message is found by its id and placed at index 6 of the bindings
        // array, which the superclass receives as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pane_message, 6);
    }
    // views
    @NonNull
    private final LinearLayout linearOne;
    @NonNull
    private final LinearLayout linearTwo;
    @NonNull
    private final LinearLayout deliveryDateLayout;
    @NonNull
    private final TextView messageText;

    // fields
    private final IncludeBinding mIncludeA;
    private final IncludeBinding mIncludeB;
    // state fields
    private long mDirtyFlags = -1L;

    public ViewItemInfoItemTopAfterSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 3 are tagged views, 4 and 5 are roots of included layouts, and
        // 6 is the pane_message view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                ,(LinearLayout) bindings[6]
        );
        // An included layout missing from the inflated tree leaves its binding null; the same
        // holds for mIncludeB below.
        this.mIncludeA = bindings[4] != null ? IncludeBinding.bind((View) bindings[4]) : null;
        this.linearOne = (LinearLayout) bindings[0];
        this.linearOne.setTag(null);
        this.linearTwo = (LinearLayout) bindings[1];
        this.linearTwo.setTag(null);
        this.mIncludeB = bindings[5] != null ? IncludeBinding.bind((View) bindings[5]) : null;
        this.deliveryDateLayout = (LinearLayout) bindings[2];
        this.deliveryDateLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Reports pending work while any bit remains set, including the initial -1 before the first
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both 0xd and 0xb, so a full invalidation rewrites the text and the
            // layout visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Each recognised id sets its own bit and returns true so that a rebind is scheduled. Other
     * ids return false and do not mark the binding dirty.
     */
    private boolean onChangeItem(ItemInfoTopViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasDeliveryDate) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.salesPeriodText) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemInfoTopViewModel ViewModel) {
        // Moves the slot-0 observer to the new model before storing it. requestRebind then runs
        // executeBindings with the stored model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String safetyItemViewModelCopyText = null;
        boolean viewModelHasDeliveryDate = false;
        int ViewModelHasDeliveryDateVISIBLEViewModelHasDeliveryDateGONE = 0;
        ItemInfoTopViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1|0x4|0x8, so the text is reread for a whole-model change, a
                // salesPeriodText notification or invalidateAll.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyText
                        safetyItemViewModelCopyText = viewModel.getSalesPeriodText();
                    }
                }
                // 0xb is 0x1|0x2|0x8. Example: a salesPeriodText notification gives mask 0x4, so
                // 0x4 & 0xb is zero and the layout visibility is left alone, while 0x4 & 0xd is
                // nonzero and the text is reset.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasDeliveryDate
                        viewModelHasDeliveryDate = viewModel.hasDeliveryDate();
                    }
                    if(viewModelHasDeliveryDate) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }

                    // read viewModel.hasDeliveryDate ? View.VISIBLE : View.GONE
                    ViewModelHasDeliveryDateVISIBLEViewModelHasDeliveryDateGONE = ((viewModelHasDeliveryDate) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // A null model reads as having no delivery date, so the layout becomes GONE and takes no
        // space.
        if ((dirtyFlags & 0xbL) != 0) {
            this.deliveryDateLayout.setVisibility(ViewModelHasDeliveryDateVISIBLEViewModelHasDeliveryDateGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, safetyItemViewModelCopyText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false and leave state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

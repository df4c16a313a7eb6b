/*
 * Shows the model's pre-order shipping text in a TextView inside a row of two LinearLayouts.
 * setViewModel watches the model in observed slot 0 and sets bit 1. A whole-object change reported
 * by the model sets the same bit through onFieldChange, and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock, reads getPreOrderShippingTextInShopInfo when
 * either bit is set and writes the result to shipmentText.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopPreOrderShipmentBindingImpl extends TwoLinearLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The view with this id goes into slot 3 of the binding array. The private constructor
        // hands that slot to the base class as its first layout.
        VIEWS_WITH_IDS.put(R.id.pane_pre_order_shipment, 3);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 2 before any bind.
     */
    private long dirtyFlags = -1L;

    private final SimpleFrameBinding includedPane;

    @NonNull
    private final TextView shipmentText;

    public ViewItemInfoItemTopPreOrderShipmentBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Four slots: 0 and 3 are the layouts, 1 is the text view and 2 is the optional included
        // view.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onShipmentChanged((ItemInfoTopViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onShipmentChanged(ItemInfoTopViewModel shipment, int fieldId) {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemInfoTopViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String shipment = null;
        ItemInfoTopViewModel viewModel = this.viewModel;
        // With no model, shipment stays null and that null is still passed to the text adapter, so
        // any earlier text is not kept.
        if ((dirtyFlags & 3) != 0) {
                if (viewModel != null) {
                    shipment = viewModel.getPreOrderShippingTextInShopInfo();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.shipmentText, shipment);
        }
    }

    private  ViewItemInfoItemTopPreOrderShipmentBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        super(dataBindingComponent, root, 1, (LinearLayout) bindings[3], (LinearLayout) bindings[0]);
        // Slot 2 may be empty when the layout has no view there, which leaves includedPane null.
        this.includedPane = bindings[2] != null ? SimpleFrameBinding.bind((android.view.View) bindings[2]) : null;
        this.shipmentText = (android.widget.TextView) bindings[1];
        this.shipmentText.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 2 only, so the text is set, possibly to null, even before
        // any model arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the view model and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

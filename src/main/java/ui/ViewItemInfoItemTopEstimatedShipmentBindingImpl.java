/*
 * Keeps a TextView's text in step with a string ObservableField that getAverageNum returns from an
 * ItemInfoTopViewModel. setModel and the two change callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-registers
 * the listener on whatever field the current model returns, and writes that field's value to the
 * label. Two observed slots link the parts: slot 1 watches the model itself and slot 0 watches the
 * field read from it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

@SuppressWarnings("unchecked")
public class ViewItemInfoItemTopEstimatedShipmentBindingImpl extends LinearPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the view with this id at index 3 of the bindings array, and the
        // constructor passes it to the superclass as its first LinearLayout.
        sViewsWithIds.put(R.id.pane_estimated_shipment, 3);
    }
    /**
     * Holds the binding of the included layout found at bindings[2], or null when that view is
     * absent.
     */
    private final ShipmentIncludeBinding shipmentInclude;
    @NonNull
    private final TextView estimatedShipmentLabel;

    /**
     * Bit 0x1 means the string field changed, 0x2 the model changed or was replaced, and 0x4 a
     * full rebind. Starting at -1 sets every bit, so the first executeBindings writes the label
     * whatever else happens.
     */
    private long dirtyFlags = -1L;

    public ViewItemInfoItemTopEstimatedShipmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 4-slot array, indexed as the private
        // constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopEstimatedShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the estimatedShipment field and 1 holds the mModel.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // A null slot leaves shipmentInclude null instead of passing null to bind.
        this.shipmentInclude = bindings[2] != null ? ShipmentIncludeBinding.bind((View) bindings[2]) : null;
        this.estimatedShipmentLabel = (TextView) bindings[1];
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.estimatedShipmentLabel.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any lower bits are covered anyway, because 0x4
                // lies inside the 0x7 mask that executeBindings tests.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onStringChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onItemChanged((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStringChanged(ObservableField<String> Item, int fieldId) {
        // Only a whole-object notification counts. A specific property id returns false and leaves
        // the label unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(ItemInfoTopViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(ItemInfoTopViewModel Model) {
        // Registering slot 1 before storing the mModel lets onItemChanged mark the binding dirty
        // when the mModel reports a change.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringItemValue = null;
        ObservableField<String> stringItem = null;
        ItemInfoTopViewModel Model = this.mModel;

        // Any of the three bits rereads both the field and its value. For example, flags 0x1 after
        // the field's set() still pass this test.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Model != null) {
                    // read mModel.estimatedShipment
                    stringItem = Model.getAverageNum();
                }
                // This runs even when stringItem is null, so the listener leaves a replaced
                // mModel's field rather than staying on it.
                updateRegistration(0, stringItem);


                if (stringItem != null) {
                    // read mModel.estimatedShipment.value
                    stringItemValue = stringItem.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null mModel or a null field gives null text.
            TextViewBindingAdapter.setText(this.estimatedShipmentLabel, stringItemValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.model, so the caller can tell the variable
            // was not taken.
            return variableSet;
    }
}

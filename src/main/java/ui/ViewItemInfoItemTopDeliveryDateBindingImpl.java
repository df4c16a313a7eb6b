/*
 * Shows a delivery-date string from the view model in a TextView and keeps it current. The model
 * is observed as local field 1. On each binding pass, the ObservableField<String> returned by
 * getDeliveryDate is registered as local field 0. A change to either the model or that string's
 * value therefore sets a dirty bit, and the next executeBindings rereads the string and sets the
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopDeliveryDateBindingImpl extends ItemPairBinding {

    /**
     * No included layouts; viewsWithIds is filled in the static block at the end and maps
     * pane_delivery_date to slot 3 of the four-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final SimpleFrameBinding shadowBinding;
    @NonNull
    private final TextView dateText;
    private long dirtyFlags = -1L;

    public ViewItemInfoItemTopDeliveryDateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeLayouts, viewsWithIds));
    }

    private ViewItemInfoItemTopDeliveryDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields; slots 3 and 0 become the superclass's layouts.
        super(bindingComponent, root, 2, (LinearLayout)bindings[3], (LinearLayout)bindings[0]);
        Object oView13 = bindings[2];
        // Slot 2 is bound directly; a missing view leaves the field null.
        this.shadowBinding = oView13 != null ? SimpleFrameBinding.bind((View)oView13) : null;
        this.dateText = (TextView)bindings[1];
        this.dateText.setTag((Object)null);
        this.secondLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-invalidation bit and lies inside the mask of 7 used in
            // executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Local field 0: the date string's value changed, so bit 0x1 is set.
     */
    private boolean onChangeDateText(ObservableField<String> DateText, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only a whole-object notification sets 0x2; other property ids from the model are ignored.
     */
    private boolean onChangeDelivery(ItemInfoTopViewModel Delivery, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeDateText((ObservableField<String>)object, fieldId);
        case 1:
            return this.onChangeDelivery((ItemInfoTopViewModel)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setItem(ItemInfoTopViewModel Item) {
        // Moves the registration to the new model; null is accepted and leads to a null date
        // below.
        this.updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ItemInfoTopViewModel item = this.item;
        String localItemDateTextGet = null;
        ObservableField<String> DateText = null;
        // 7 combines string changed (0x1), model changed (0x2) and full invalidation (0x4); any
        // one of them triggers a refresh.
        long dateMask = 7L;
        if((dirtyFlags & dateMask) != 0L) {
            if(item != null) {
                DateText = item.getDeliveryDate();
            }

            // Registers whatever field the model returns now. If the model returns a different
            // ObservableField, the old one stops being observed; passing null removes the
            // registration.
            this.updateRegistration(0, DateText);
            if(DateText != null) {
                localItemDateTextGet = DateText.get();
            }
        }

        if((dirtyFlags & dateMask) != 0L) {
            // With a null model or a null field, null is passed as the text.
            TextViewBindingAdapter.setText(this.dateText, localItemDateTextGet);
        }

    }

    static {
        // Runs at class initialisation, before any constructor calls mapBindings with this array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pane_delivery_date, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

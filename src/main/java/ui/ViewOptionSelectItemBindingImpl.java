/*
 * Keeps one radio-button variation row in step with an OptionSelectVariationViewData object.
 * setViewModel or setVariable stores the object and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags, then writes the check state, name and price
 * together. onFieldChange forwards notifications from the observed object to
 * onChangeVariationData, which marks the row dirty only for an all-properties change.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import in.thebase.base.R;
import in.thebase.base.view.viewdata.OptionSelectVariationViewData;

/**
 * Binds one variation row: the radio check state, name and price from
 * OptionSelectVariationViewData.
 */
public class ViewOptionSelectItemBindingImpl extends OptionSelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayout;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayout = null;
        // on_click_area has no binding expression, so it is located by id into slot 4.
        sViewsWithIds = new SparseIntArray();
        ViewOptionSelectItemBindingImpl.sViewsWithIds.put(R.id.on_click_area, 4);
    }

    // Bit mask of the properties that still have to be bound
    private long mDirtyFlags = -1L;

    public ViewOptionSelectItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 3 are the radio button and the two
        // texts located by their binding tags, and 4 is the click area found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ViewOptionSelectItemBindingImpl.sIncludedLayout, ViewOptionSelectItemBindingImpl.sViewsWithIds));
    }

    private ViewOptionSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single id 0 that setViewModel
        // registers.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (View) bindings[4], (AppCompatRadioButton) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // The click area is not cleared here because it was found by id, not by tag.
        root.setTag((Object) null);
        radioButton.setTag((Object) null);
        nameText.setTag((Object) null);
        priceText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass runs, and true again after any setViewModel call
            // or all-properties change.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 rebinds all; setViewModel sets 0x1. Both fall under the 0x3 mask, so either
            // refreshes the whole row.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVariationData((OptionSelectVariationViewData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVariationData(OptionSelectVariationViewData variationData, int fieldId) {
        // Any single-property notification is ignored and returns false, so the view data has to
        // report a change to all properties for the row to update.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OptionSelectVariationViewData viewModel) {
        // Observes the view data under id 0, so a notifyChange on it (BR._all) rebinds the row.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Announces the swap to anything observing this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isChecked = false;
        String priceText = null;
        String name = null;
        OptionSelectVariationViewData viewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // A null model unchecks the radio button and clears both texts.
        if ((dirtyFlags & 0x3) != 0 && viewModel != null) {
            isChecked = viewModel.isChecked();
            priceText = viewModel.getPriceText();
            name = viewModel.getName();
        }
        if ((dirtyFlags & 0x3) != 0) {
            CompoundButtonBindingAdapter.setChecked(radioButton, isChecked);
            TextViewBindingAdapter.setText(nameText, name);
            // The local priceText string shadows the view field of the same name, so the view has
            // to be reached as this.priceText.
            TextViewBindingAdapter.setText(this.priceText, priceText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, which tells the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((OptionSelectVariationViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Drives the price text of one order-item option row from an OrderItemOptionViewData. setOption
 * stores the option and marks bit 0x1, and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings copy the option's price text and show or hide the view. mapBindings fills three
 * slots: the root at 0, the option-name view at 2 by id, and slot 1 by a binding tag.
 * executeBindings takes and clears the flags under the lock, then reads mOption and updates only
 * the price view.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.view.View;

import androidx.annotation.NonNull;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import app.order.view.OrderItemOptionViewData;

/**
 * Binds an OrderItemOptionViewData to the price text. Bit 0x1 of dirtyFlags marks a new mOption,
 * and bit 0x2 marks a full refresh.
 */
public class ViewHistoryDetailItemsItemOptionBindingImpl extends OptionItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the option-name view is keyed by id; slot 1 has no entry here, so mapBindings fills
        // it from the view's binding tag instead.
        sViewsWithIds.put(R.id.tv_option_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 holds both bits 0x1 and 0x2, so the binding reports pending from the start.
     */
    private long dirtyFlags = -1L;

    public ViewHistoryDetailItemsItemOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHistoryDetailItemsItemOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; that still
                // passes the 0x3 mask, so the next executeBindings rebinds the same way.
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOption(OrderItemOptionViewData mOption) {
        // The field is written before the locked flag update, so a later executeBindings that sees
        // bit 0x1 under the same lock also sees this new option.
        this.mOption = mOption;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask that p() checks, so setting an mOption always
            // rebinds the price view.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the option changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(ResourceCodes.option);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying to a local and zeroing under the lock means a setOption arriving during this
            // pass sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field mOption
        OrderItemOptionViewData mOption = this.mOption;
        int optionHasPriceViewVISIBLEGONE = 0;
        java.lang.String optionPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            boolean optionHasPrice = false;

            // With a null mOption, hasPrice stays false and the text stays null, so the view is
            // given null text and GONE.
            if (mOption != null) {
                // read mOption.hasPrice()
                optionHasPrice = mOption.getHasPrice();
                // read mOption.getPriceText()
                optionPriceText = mOption.getPriceText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(optionHasPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read optionHasPrice ? View.VISIBLE : View.GONE
                optionHasPriceViewVISIBLEGONE = ((optionHasPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Either bit 0x1 or 0x2 updates text and visibility together; when the flags are 0,
        // neither is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, optionPriceText);
            this.titleText.setVisibility(optionHasPriceViewVISIBLEGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id BR.option is accepted. The cast means a non-null variable of another type
        // throws ClassCastException rather than returning false.
        if (BR.option == variableId) {
            setOption((OrderItemOptionViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Keeps one required free-text option row in step with an ItemOptionFormViewData object.
 * setViewData or setVariable stores the object, observes it under local id 0 and sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2. Both bits fall under the 0x3 mask in executeBindings, so
 * any pass rewrites every bound view from the current object at once. onFieldChange turns an
 * all-properties notification from the object into the same 0x1 bit, so the row refreshes without
 * a new setViewData call.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.view.viewdata.ItemOptionFormViewData;

/**
 * Binds a required free-text option: its description, price, input, length counter, and the
 * hint or error shown for the current error reason.
 */
public class ViewOptionFormRequiredItemBindingImpl extends ItemOptionFormRequiredItemBinding {

    /**
     * Both tables are null: nothing is included and no view is found by id, so mapBindings finds
     * the child views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewOptionFormRequiredItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, and slots 1 to 9 go to the base constructor in slot
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewOptionFormRequiredItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, which is the view data at id 0.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        this.editText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Queues a full first pass, so the row is drawn even if setViewData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false, so a caller knows this layout has no such variable.
        if (BR.viewData == variableId) {
            setViewData((ItemOptionFormViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable ItemOptionFormViewData viewData) {
        // Moves the observer from the previous view data to this one under id 0. Passing null just
        // stops observing.
        updateRegistration(0, viewData);
        this.mViewData = viewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change reported for one specific property returns false and does not refresh
                // the row.
                if (fieldId == BR._all) {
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
            // The flags are read and reset together under the lock, so a change that arrives
            // mid-pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemOptionFormViewData viewData = this.mViewData;
        if ((dirtyFlags & 0x3L) != 0) {
            String inputText = viewData != null ? viewData.getInputText() : null;
            String description = viewData != null ? viewData.getFreeTextDescription() : null;
            String priceText = viewData != null ? viewData.getPriceText() : null;
            String inputLength = viewData != null ? viewData.getInputLength() : null;
            // For example, a max length of 200 gives "/200", and no view data gives "/0".
            // stockText shows this value, while countText shows the current input length.
            String freeMaxText = "/" + (viewData != null ? viewData.getFreeTextMaxLength() : 0);
            ItemOptionFormViewData.ErrorReason errorReason = viewData != null ? viewData.getErrorReason() : null;
            boolean hasError = errorReason != ItemOptionFormViewData.ErrorReason.NONE;
            TextViewBindingAdapter.setText(this.editText, inputText);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.priceText, priceText);
            TextViewBindingAdapter.setText(this.countText, inputLength);
            TextViewBindingAdapter.setText(this.stockText, freeMaxText);
            ImageBinder.setErrorState(this.editText, hasError);
            this.titleText.setTextColor(getColorFromResource(this.titleText, hasError ? R.color.base_red : R.color.greyish_brown));
            // A reason equals at most one constant, so SHOULD_INPUT shows only the hint, TOO_LONG
            // shows only the error, and NONE hides both and leaves the title grey.
            this.hintText.setVisibility(errorReason == ItemOptionFormViewData.ErrorReason.SHOULD_INPUT ? View.VISIBLE : View.GONE);
            this.errorText.setVisibility(errorReason == ItemOptionFormViewData.ErrorReason.TOO_LONG ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows or hides a tooltip layout from a single boolean. Setting the boolean marks a dirty bit and
 * requests a rebind. executeBindings later makes the root layout VISIBLE when the value is true
 * and GONE when it is false. The flag word is guarded by the instance lock, while the boolean
 * itself is written and read outside it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BR;
import in.thebase.base.R;

public class ViewReviewTooltipBindingImpl extends BooleanItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two ids fill slots 1 and 2 of the three-slot array from mapBindings, and both
        // views are passed to the superclass. Slot 0 is the root layout kept here.
        sViewsWithIds.put(R.id.apex, 1);
        sViewsWithIds.put(R.id.tooltip_text, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public ViewReviewTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewReviewTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Java runs the all-ones field initializer of mDirtyFlags after the super constructor and
        // before this body, so this call replaces it with 0x2.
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
        synchronized(this) {
                // Assigns instead of ORing. Because 0x2 is in the 0x3 mask that executeBindings
                // tests, the next pass reapplies the visibility even if checked never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // Bit 0x1 also falls in the 0x3 mask, so a new value reaches the view on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setChecked call that arrives
            // during the pass sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.checked;

        int checkedVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= checked? 0x8L: 0x4L;
            }

            // read checked ? View.VISIBLE : View.GONE
            checkedVisibility = checked?View.VISIBLE:View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mRoot.setVisibility(checkedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.checked == variableId) {
            // The cast unboxes, so the variable must be a non-null Boolean.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

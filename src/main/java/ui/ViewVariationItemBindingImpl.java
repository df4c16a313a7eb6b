/*
 * Backs a variation-item row, a RelativeLayout holding a radio button, a LinearLayout text area
 * and two TextViews, and binds no variables or observed fields. sViewsWithIds lets mapBindings
 * find the four inner views by resource id and place them in slots 1 to 4, with the root in slot
 * 0. The constructor passes these views to the base class, then invalidates, and executeBindings
 * only clears the dirty flag.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewVariationItemBindingImpl extends VariationItemBinding2 {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view's resource id to its slot in the array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radio, 1);
        sViewsWithIds.put(R.id.area_text, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_stock, 4);
    }

    private long mDirtyFlags = -1L;

    public ViewVariationItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewVariationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in their slot order: slot 2 is the LinearLayout, slot 0 the
        // RelativeLayout root, slot 1 the radio button, and slots 3 and 4 the two TextViews.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (AppCompatRadioButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in this layout is bound to data.
                mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields were declared to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is all that makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id because the layout accepts no variables.
        return false;
    }
}

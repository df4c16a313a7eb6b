/*
 * Shows the text of a ReviewTextHolder in a TextView inside a FrameLayout. setItem stores the
 * holder and sets bit 0x2. executeBindings reads holder.getText() and registers that
 * ObservableField as local field 0, so its changes reach onFieldChange and set bit 0x1. It then
 * writes the current string to the text view. invalidateAll sets 0x4, and all three bits fall
 * under the 0x7 mask, so any one of them causes a full re-read.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.review.ReviewTextHolder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewShopReviewResultErrorBindingImpl extends ItemDetailBinding3 {

    @NonNull
    private final TextView textView;
    @NonNull private final FrameLayout frameLayout;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Both maps are null, so mapBindings fills the two slots, 0 for the root frame and 1 for the
     * text view, without an id table.
     */
    private static final SparseIntArray viewIdMap = null;

    public ViewShopReviewResultErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    /**
     * Reached through onFieldChange for local field 0, the registered text field. Only a
     * whole-object change (BR._all) sets bit 0x1 and returns true, which lets a rebind be
     * scheduled; other field ids are ignored.
     */
    private boolean onStringChanged(ObservableField<String> stringObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(0 != dirtyFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is set only here and lies inside the 0x7 mask, so the next pass re-reads the
            // item and its text.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onStringChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the holder before setting 0x2, so the pass started by requestRebind reads the new
     * value; notifyPropertyChanged lets observers of this binding see BR.item change.
     */
    @Override
    public void setItem(ReviewTextHolder Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and reset under the lock, so changes that arrive during the pass set fresh bits and
        // cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewTextHolder item = this.item;
        java.lang.String androidTextItemText = null;
        if ((dirtyFlags & 0x7) != 0) {
            // With a null item, itemText stays null: updateRegistration then drops any earlier
            // registration, and the text view is set to null.
            ObservableField<String> itemText = null;
            if (item != null) {
                itemText = item.getText();
            }
            // observe the text field so later changes trigger a rebind
            updateRegistration(0, itemText);
            if (itemText != null) {
                androidTextItemText = itemText.get();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            TextViewBindingAdapter.setText(this.textView, androidTextItemText);
        }
    }

    private ViewShopReviewResultErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields and matches the single id 0 used with
        // updateRegistration.
        super(bindingComponent,root,1);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((ReviewTextHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

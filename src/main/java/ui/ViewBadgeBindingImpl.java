/*
 * Binding for a badge made of a FrameLayout with a count TextView. It accepts a CategoryViewModel
 * through setCategory or setVariable. Dirty bits are 0x1 for a change in observed field 0, 0x2 for
 * a category set and 0x4 for invalidateAll. On any of them, executeBindings drops the field 0
 * registration, makes the frame INVISIBLE and sets the badge count to 0 through ImageBinder.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import adapters.ImageBinder;
import app.inquiry.ui.CategoryViewModel;
import binding.BR;

public class ViewBadgeBindingImpl extends CategoryBinding2 {

    // Binding root view
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull private final TextView textView;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

    public ViewBadgeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private boolean onCountChanged(ObservableInt flag, int fieldId) {
        // Only a whole-object change of the observed ObservableInt marks bit 0x1.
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
            // Bit 0x4 is the invalidate-all bit, and it is included in the 0x7 mask that
            // executeBindings tests.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setCategory(CategoryViewModel Category) {
        synchronized(this) {
            // Bit 0x2 records the category change, and the rebind below is then requested.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidViewVisibilityItemCount = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x7 joins all three trigger bits. For example, flags of 0x2 after setCategory give
        // 0x2 & 0x7 = 0x2, so the views are rewritten.
        if ((dirtyFlags & 0x7) != 0) {
            // no observable count is bound, so the registration is cleared
            updateRegistration(0, (ObservableInt) null);
            if((dirtyFlags & 0x7) != 0) {
                dirtyFlags |= 0x10;
            }

            // Any rebind hides the badge frame but keeps its space in the layout.
            androidViewVisibilityItemCount = android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7) != 0) {
            this.frameLayout.setVisibility(androidViewVisibilityItemCount);
            // The count passed is fixed at 0, whichever change caused the rebind.
            ImageBinder.setBadgeCount(this.textView, 0);
        }
    }

    private ViewBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, handled by onCountChanged as slot 0.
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
        // Only BR.category is accepted. Other ids return false.
        if (BR.category == variableId) {
            setCategory((CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Builds a billing section from five copies of one included text-set layout and hands all binding
 * work to them. Each included binding is linked to this one and watched in slots 0 to 4, and a
 * whole-object change in those slots sets bits 0x1 through 0x10. invalidateAll sets 0x20 and also
 * invalidates every row. hasPendingBindings and executeBindings both pass on to all five rows, so
 * a parent rebind always runs whatever the children have pending. The layout declares no variables
 * of its own.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

public class ViewHistoryDetailBillingBindingImpl extends HistoryDetailBillingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root LinearLayout at 0 and, under it, the five includes at slots 1 to 5,
        // all inflated from the same layout resource.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0,
            new String[] {"view_history_detail_text_set", "view_history_detail_text_set", "view_history_detail_text_set", "view_history_detail_text_set", "view_history_detail_text_set"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {in.thebase.base.R.layout.view_history_detail_text_set,
                         in.thebase.base.R.layout.view_history_detail_text_set,
                         in.thebase.base.R.layout.view_history_detail_text_set,
                         in.thebase.base.R.layout.view_history_detail_text_set,
                         in.thebase.base.R.layout.view_history_detail_text_set});
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x10 track the five rows and 0x20 a full invalidation; the -1 start is
     * overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public ViewHistoryDetailBillingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }
    private ViewHistoryDetailBillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observed fields match the five onChangeDetail handlers, and the included bindings
        // are passed in slot order 4, 1, 2, 5, 3; the superclass constructor decides which
        // billingRow field each one becomes.
        super(bindingComponent, root, 5
            , (HistoryDetailTextSetBinding) bindings[4]
            , (HistoryDetailTextSetBinding) bindings[1]
            , (HistoryDetailTextSetBinding) bindings[2]
            , (HistoryDetailTextSetBinding) bindings[5]
            , (HistoryDetailTextSetBinding) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Links each row to this binding, so a rebind a row requests goes through this one instead
        // of being scheduled separately.
        setContainedBinding(this.billingRow1);
        setContainedBinding(this.billingRow2);
        setContainedBinding(this.billingRow3);
        setContainedBinding(this.billingRow4);
        setContainedBinding(this.billingRow5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        // The rows are invalidated too, so the next pass rebinds them fully; requestRebind comes
        // last, so one request covers all of them.
        billingRow2.invalidateAll();
        billingRow3.invalidateAll();
        billingRow5.invalidateAll();
        billingRow1.invalidateAll();
        billingRow4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first and then each row, so any row with pending work makes the
        // whole section report pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (billingRow2.hasPendingBindings()) {
            return true;
        }
        if (billingRow3.hasPendingBindings()) {
            return true;
        }
        if (billingRow5.hasPendingBindings()) {
            return true;
        }
        if (billingRow1.hasPendingBindings()) {
            return true;
        }
        if (billingRow4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailFirst((HistoryDetailTextSetBinding) object, fieldId);
            case 1 :
                return onChangeDetailSecond((HistoryDetailTextSetBinding) object, fieldId);
            case 2 :
                return onChangeDetailThird((HistoryDetailTextSetBinding) object, fieldId);
            case 3 :
                return onChangeDetailFourth((HistoryDetailTextSetBinding) object, fieldId);
            case 4 :
                return onChangeDetailFifth((HistoryDetailTextSetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailFirst(HistoryDetailTextSetBinding DetailFirst, int fieldId) {
        // Only a whole-object change counts, in this handler and the four below; any other field
        // id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailSecond(HistoryDetailTextSetBinding DetailSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailThird(HistoryDetailTextSetBinding DetailThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFourth(HistoryDetailTextSetBinding DetailFourth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFifth(HistoryDetailTextSetBinding DetailFifth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because the rows are rebound unconditionally
        // and each row's own dirty state decides what, if anything, it rewrites.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(billingRow2);
        executeBindingsOn(billingRow3);
        executeBindingsOn(billingRow5);
        executeBindingsOn(billingRow1);
        executeBindingsOn(billingRow4);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The section has no variables of its own, so every id is rejected.
        return false;
    }
}

/*
 * Binds a payment status layout made of four status views, a pane, date and shop name TextViews,
 * and three included text set layouts that it holds as child bindings. It declares no variables,
 * so its own work is bookkeeping: change events and invalidations set bits in mDirtyFlags,
 * invalidations are passed on to the three children, and executeBindings clears the bits and has
 * each child run its own bindings. hasPendingBindings reports true while this binding or any child
 * still has work.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import in.thebase.base.R;

public class ViewHistoryDetailStatusBindingImpl extends HistoryStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 13 slots; the three text set includes sit inside the view in slot 1
        // and take slots 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"view_history_detail_text_set", "view_history_detail_text_set", "view_history_detail_text_set"}
            , new int[] {7, 8, 9}
            , new int[] {R.layout.view_history_detail_text_set, R.layout.view_history_detail_text_set, R.layout.view_history_detail_text_set});
        // Each number is the slot the constructor casts from, e.g. txt_datetime lands in slot 10
        // and payment_status_pane in slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_status_paid, 3);
        sViewsWithIds.put(R.id.payment_status_paid_canceled, 4);
        sViewsWithIds.put(R.id.payment_status_unpaid, 5);
        sViewsWithIds.put(R.id.payment_status_unpaid_canceled, 6);
        sViewsWithIds.put(R.id.txt_datetime, 10);
        sViewsWithIds.put(R.id.txt_shop_name, 11);
        sViewsWithIds.put(R.id.payment_status_pane, 12);
    }
    // views
    @NonNull
    private final LinearLayout paidLayout;
    @NonNull
    private final LinearLayout paidCanceledLayout;
    @NonNull
    private final LinearLayout unpaidLayout;

    public ViewHistoryDetailStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private ViewHistoryDetailStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the table of observed local fields; onFieldChange handles local ids 0 to 2.
        super(bindingComponent, root, 3
            , (View) bindings[3]
            , (View) bindings[4]
            , (LinearLayout) bindings[12]
            , (View) bindings[5]
            , (View) bindings[6]
            , (HistoryDetailTextSetBinding) bindings[8]
            , (HistoryDetailTextSetBinding) bindings[7]
            , (HistoryDetailTextSetBinding) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // Slots 0 to 2 hold the root and two nested LinearLayouts; each tag is cleared once its
        // view has been mapped.
        this.paidLayout = (LinearLayout) bindings[0];
        this.paidLayout.setTag(null);
        this.paidCanceledLayout = (LinearLayout) bindings[1];
        this.paidCanceledLayout.setTag(null);
        this.unpaidLayout = (LinearLayout) bindings[2];
        this.unpaidLayout.setTag(null);
        // The three included bindings are registered as children before invalidateAll, which then
        // invalidates them too.
        setContainedBinding(stepOne);
        setContainedBinding(stepTwo);
        setContainedBinding(stepThree);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes in observed local fields 0, 1 and 2, and 0x8 marks a full
     * invalidation; the initial -1 sets every bit so the first check reports pending work.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so a child with pending work still
        // makes the whole status view report true.
        if (stepTwo.hasPendingBindings()) {
            return true;
        }
        if (stepOne.hasPendingBindings()) {
            return true;
        }
        if (stepThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing 0x8 drops any field bits, which the full rebind covers;
            // the children are invalidated before requestRebind schedules this binding.
            mDirtyFlags = 0x8L;
        }
        stepTwo.invalidateAll();
        stepOne.invalidateAll();
        stepThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each local field id goes to its own helper below; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangePaymentStatusUnpaidCanceledText((HistoryDetailTextSetBinding) object, fieldId);
        case 1 :
            return onChangePaymentStatusUnpaidText((HistoryDetailTextSetBinding) object, fieldId);
        case 2 :
            return onChangePaymentStatusPaidText((HistoryDetailTextSetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentStatusUnpaidCanceledText(HistoryDetailTextSetBinding PaymentStatusUnpaidCanceledText, int fieldId) {
        // Only the _all field id counts; a change to a single property of the child binding
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentStatusUnpaidText(HistoryDetailTextSetBinding PaymentStatusUnpaidText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentStatusPaidText(HistoryDetailTextSetBinding PaymentStatusPaidText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since no view here depends on them; each
            // child is then asked to run its own bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(stepTwo);
        ViewDataBinding.executeBindingsOn(stepOne);
        ViewDataBinding.executeBindingsOn(stepThree);
    }
}

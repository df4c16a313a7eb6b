/*
 * Wires a view tree of six mapped views into the typed fields of DispatchedLogsBinding and keeps a
 * rebind cycle with nothing to bind. The public constructor has ViewDataBinding.mapBindings walk
 * the root and fill a six-slot array: slot 0 is the root, and slots 1 to 5 are the views keyed in
 * sViewsWithIds. The private constructor then casts those slots to the superclass fields. No
 * variables or observables are declared, so mDirtyFlags only moves between 0x1 after invalidateAll
 * and 0 after executeBindings.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public class ViewHistoryDetailDispatchedLogsBindingImpl extends DispatchedLogsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot that the private constructor reads, so the count of 6
        // passed to mapBindings must stay above the largest slot, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_dispatched_logs, 1);
        sViewsWithIds.put(R.id.pane_order_status, 2);
        sViewsWithIds.put(R.id.tv_cancelled_time, 3);
        sViewsWithIds.put(R.id.tv_order_status, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewHistoryDetailDispatchedLogsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ViewHistoryDetailDispatchedLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields, which is why
        // onFieldChange has no cases. Arguments follow the superclass parameter order, not slot
        // order, so slot 5 (list) is passed first.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending; it is read under
            // the same lock that invalidateAll and executeBindings use to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Binds a variable with the specified {@code variableId}.
     * @param variableId The identifier of the variable in the BR class.
     * @param variable The variable to bind.
     * @return true if the variable was bound or false if there is no variable
     *          with id {@code variableId}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables bound, a rebind only clears the flag, and the mapped views keep
            // what the layout gave them.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a root LinearLayout that holds four included text-set layouts, each with its own
 * HistoryDetailTextSetBinding, and keeps them in step with this parent. The static IncludedLayouts
 * entry tells mapBindings to build the child bindings into slots 1 to 4 under the root in slot 0.
 * The constructor passes the children to the superclass and links each as contained. A whole-child
 * change sets one of bits 0x1 to 0x8, and invalidateAll sets 0x10. Every executeBindings runs the
 * four children's bindings in the order fourth, third, second, first.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import binding.BR;
import in.thebase.base.R;

public class ViewHistoryDetailReceiverBindingImpl extends ReceiverDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Sized for five slots, the root plus four includes. setIncludes(0, ...) places the
        // includes directly inside slot 0, with layout names, target slots 1 to 4 and layout ids
        // listed in matching order.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0
                ,  new String[] {"view_history_detail_text_set", "view_history_detail_text_set", "view_history_detail_text_set", "view_history_detail_text_set"}
                ,  new int[] {1, 2, 3, 4}
                ,  new int[] {R.layout.view_history_detail_text_set,
                    R.layout.view_history_detail_text_set,
                    R.layout.view_history_detail_text_set,
                    R.layout.view_history_detail_text_set});
        // Null because no view is fetched by id; the array holds only the root and the four child
        // bindings.
        viewIds = null;
    }

    public ViewHistoryDetailReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ViewHistoryDetailReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields that onFieldChange dispatches. The arguments follow
        // the superclass parameter order, so slot 3 is passed first, and the superclass decides
        // which row field each slot becomes.
        super(bindingComponent, root, 4
            , (HistoryDetailTextSetBinding) bindings[3]
            , (HistoryDetailTextSetBinding) bindings[1]
            , (HistoryDetailTextSetBinding) bindings[4]
            , (HistoryDetailTextSetBinding) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setContainedBinding makes this binding each child's container, so a child's rebind
        // request is routed to this parent rather than scheduled on its own. Linking all four
        // before invalidateAll below makes the children's invalidations take that route.
        setContainedBinding(this.secondRow);
        setContainedBinding(this.fourthRow);
        setContainedBinding(this.firstRow);
        setContainedBinding(this.thirdRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending if its own flags or any one child's are; its own flag is read
        // under the lock and the children outside it.
        if (fourthRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit above the four child bits. Assigning rather than ORing
            // drops any pending child bits, since each child is invalidated directly next.
            dirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so its own views get rebound; the linked children send
        // their requests through this binding, and requestRebind schedules the pass.
        fourthRow.invalidateAll();
        thirdRow.invalidateAll();
        secondRow.invalidateAll();
        firstRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, localFieldId 2 with fieldId BR._all reaches onChild2Changed, sets bit 0x4
        // and returns true; any id outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChild0Changed((HistoryDetailTextSetBinding) object, fieldId);
            case 1 :
                return onChild1Changed((HistoryDetailTextSetBinding) object, fieldId);
            case 2 :
                return onChild2Changed((HistoryDetailTextSetBinding) object, fieldId);
            case 3 :
                return onChild3Changed((HistoryDetailTextSetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChild0Changed(HistoryDetailTextSetBinding Child0, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change reported for a single
        // property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChild1Changed(HistoryDetailTextSetBinding Child1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChild2Changed(HistoryDetailTextSetBinding Child2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChild3Changed(HistoryDetailTextSetBinding Child3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are cleared without checking which bits were set, because every child is
            // run below either way.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each child's bindings inside this parent's pass, rather than
        // leaving them to a separate one.
        executeBindingsOn(fourthRow);
        executeBindingsOn(thirdRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(firstRow);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, since this layout declares no variables of its own.
        return false;
    }
}

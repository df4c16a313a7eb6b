/*
 * Binds a layout whose bottom LinearLayout holds seven included parameter rows, and hands four
 * buttons and the rows' own bindings to the superclass. A full invalidation sets bit 128, and the
 * next executeBindings writes one fixed parameter key into each row. A change reported by a row
 * only sets that row's low bit, which asks for a rebind but writes no text. Each pass also runs
 * the rows' own bindings, and the pending-state check and invalidation are passed down to every
 * row as well.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import in.thebase.base.R;

public class DfragmentPushBindingImpl extends ButtonsListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1, the bottom LinearLayout, includes seven copies of the same row layout, stored in
        // slots 2 to 8 of the 13-slot array. Slot 0 is the top layout, slot 1 the bottom one,
        // slots 2 to 8 the rows and slots 9 to 12 the buttons.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1,
                new String[] {"dview_push_params", "dview_push_params", "dview_push_params",
                        "dview_push_params", "dview_push_params", "dview_push_params",
                        "dview_push_params"},
                new int[] {2, 3, 4, 5, 6, 7, 8},
                new int[] {R.layout.dview_push_params,
                        R.layout.dview_push_params, R.layout.dview_push_params,
                        R.layout.dview_push_params, R.layout.dview_push_params,
                        R.layout.dview_push_params, R.layout.dview_push_params});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_send, 9);
        VIEWS_WITH_IDS.put(R.id.btn_item, 10);
        VIEWS_WITH_IDS.put(R.id.btn_history, 11);
        VIEWS_WITH_IDS.put(R.id.btn_bnpl_bill_remind, 12);
    }

    /**
     * Bits 1 to 64 mark a change reported by row fields 0 to 6, and bit 128 marks a full
     * invalidation. The -1 is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout layoutTop;

    @NonNull
    private final LinearLayout layoutBottom;

    public DfragmentPushBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n is row field n. Returning true tells the base class to schedule a rebind,
        // and an id outside 0 to 6 is ignored.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((SearchInputBinding) object, fieldId);
            case 1:
                return onSecondFieldChanged((SearchInputBinding) object, fieldId);
            case 2:
                return onThirdFieldChanged((SearchInputBinding) object, fieldId);
            case 3:
                return onFourthFieldChanged((SearchInputBinding) object, fieldId);
            case 4:
                return onFifthFieldChanged((SearchInputBinding) object, fieldId);
            case 5:
                return onSixthFieldChanged((SearchInputBinding) object, fieldId);
            case 6:
                return onSeventhFieldChanged((SearchInputBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFirstFieldChanged(SearchInputBinding listItemField1, int fieldId) {
        // Only a whole-object change (BR._all) counts, and any other property id of the row
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondFieldChanged(SearchInputBinding listItemField2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdFieldChanged(SearchInputBinding listItemField3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Each handler sets its own bit: field 2 gives 4 and field 6 gives 64.
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthFieldChanged(SearchInputBinding listItemField4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFifthFieldChanged(SearchInputBinding listItemField5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onSixthFieldChanged(SearchInputBinding listItemField6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onSeventhFieldChanged(SearchInputBinding listItemField7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCache = 0L;
        // Copies and clears the flags under the lock, so changes that arrive during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlagsCache = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Each included params row gets its parameter key once, on full invalidation.
        if ((dirtyFlagsCache & 128L) != 0) {
            this.listItem1.setText("category");
            this.listItem2.setText("last_item_id");
            this.listItem3.setText("link");
            this.listItem4.setText("message");
            this.listItem5.setText("q");
            this.listItem6.setText("shop_id");
            this.listItem7.setText("title");
        }
        // The rows run their own bindings on every pass, whether or not bit 128 was set, so a
        // row's pending changes are applied alongside this binding's.
        ViewDataBinding.executeBindingsOn(this.listItem1);
        ViewDataBinding.executeBindingsOn(this.listItem6);
        ViewDataBinding.executeBindingsOn(this.listItem2);
        ViewDataBinding.executeBindingsOn(this.listItem7);
        ViewDataBinding.executeBindingsOn(this.listItem4);
        ViewDataBinding.executeBindingsOn(this.listItem3);
        ViewDataBinding.executeBindingsOn(this.listItem5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding is dirty or any row still has work, and the row
            // checks stop at the first row that does.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (listItem1.hasPendingBindings())
            return true;
        if (listItem6.hasPendingBindings())
            return true;
        if (listItem2.hasPendingBindings())
            return true;
        if (listItem7.hasPendingBindings())
            return true;
        if (listItem4.hasPendingBindings())
            return true;
        if (listItem3.hasPendingBindings())
            return true;
        if (listItem5.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any row bits. That is harmless because
            // executeBindings reads only bit 128 and every row is invalidated right after.
            dirtyFlags = 128L;
        }
        listItem1.invalidateAll();
        listItem6.invalidateAll();
        listItem2.invalidateAll();
        listItem7.invalidateAll();
        listItem4.invalidateAll();
        listItem3.invalidateAll();
        listItem5.invalidateAll();
        requestRebind();
    }

    private DfragmentPushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable field slots, matching the row cases in onFieldChange.
        // Buttons come from slots 9 to 12 and rows from slots 2 to 8, passed in the order the
        // superclass takes them.
        super(bindingComponent, root, 7, (Button) bindings[12], (Button) bindings[11], (Button) bindings[10],
                (Button) bindings[9], (SearchInputBinding) bindings[2], (SearchInputBinding) bindings[4],
                (SearchInputBinding) bindings[7], (SearchInputBinding) bindings[6], (SearchInputBinding) bindings[8],
                (SearchInputBinding) bindings[3], (SearchInputBinding) bindings[5]);
        // Links each row's binding to this one so the row counts as part of this layout. All seven
        // rows are linked before invalidateAll runs.
        setContainedBinding(this.listItem1);
        setContainedBinding(this.listItem2);
        setContainedBinding(this.listItem3);
        this.layoutTop = (RelativeLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        setContainedBinding(this.listItem4);
        setContainedBinding(this.listItem5);
        setContainedBinding(this.listItem6);
        setContainedBinding(this.listItem7);
        setRootTag(root);
        // Runs last, once every row is linked, because it also invalidates each row.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables, so every id is rejected.
        return false;
    }
}

/*
 * Binds a HistoryViewModel so that one observable boolean read from it switches between the
 * RecyclerView and a ScrollView that holds the included no-item layout, while the item's presenter
 * is forwarded to that included binding. A new item, or a change notification from the item, its
 * boolean or its presenter, sets bits in mDirtyFlags. executeBindings snapshots and clears those
 * bits, re-reads only the values whose masks are hit, moves the slot 1 and slot 3 listeners to the
 * current objects, and applies the results. The included binding is invalidated, polled and
 * executed along with this one.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import history2.HistoryViewModel;
import in.thebase.base.R;
import app.inquiry.ui.HistoryListViewModel;

/**
 * Binds a HistoryViewModel to a list and to a scroll view holding the included no-item layout,
 * which receives the presenter.
 */
public class FragmentItemHistoryBindingImpl extends HistoryBinding {
    /**
     * Four slots: root at 0, recycler at 1, the scroll view at 2 and the included no-item binding
     * at 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared inside element 2, the scroll view, and its binding fills slot 3.
        sIncludes.setIncludes(2
        , new String[]{"view_item_history_no_item"}
        , new int[]{3}
        , new int[]{R.layout.view_item_history_no_item});
        // There is no id lookup table, so the slots come only from the tagged views and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mRootFrame;
    /**
     * Bits: 0x1 the included binding, 0x2 empty, 0x4 the item, 0x8 the presenter, and 0x10 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentItemHistoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (ScrollView) bindings[2]
            , (RecyclerView) bindings[1]
            , (KeyedBinding) bindings[3]
            );
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.scrollView.setTag(null);
        this.recycler.setTag(null);
        setContainedBinding(this.includedList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-refresh bit remains. Every mask
                // in executeBindings includes 0x10, so everything is recomputed.
                mDirtyFlags = 0x10L;
        }
        includedList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(HistoryViewModel Item) {
        // Registering the item lets a presenter property change reach onChangeItem.
        updateRegistration(2, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedList((KeyedBinding) object, fieldId);
            case 1 :
                return onChangeEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItem((HistoryViewModel) object, fieldId);
            case 3 :
                return onChangeItemPresenter((HistoryListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true marks this binding dirty so that a rebind follows an _all change from the
     * included binding.
     */
    private boolean onChangeIncludedList(KeyedBinding IncludedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableBoolean Empty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(HistoryViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.presenter) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * An _all change on the presenter object itself sets the same 0x8 bit as a presenter property
     * change on the item.
     */
    private boolean onChangeItemPresenter(HistoryListViewModel ItemPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryViewModel item = this.item;
        HistoryListViewModel itemPresenter = null;
        // Stays 0 (VISIBLE) unless the empty branch runs. It is applied only under the same 0x16
        // mask that computes it.
        int scrollViewVisibility = 0;
        int recyclerVisibility;

        // 0x1e is any bit except 0x1. Example: with only 0x8 set, 0x8 & 0x16 = 0, so the boolean
        // is not read and recyclerVisibility takes the else branch below.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x16 covers a full refresh, a new item, or an empty change.
            long emptyFlags = dirtyFlags & 0x16L;
            if (emptyFlags != 0) {
                ObservableBoolean itemEmpty;
                if (item != null) {
                    itemEmpty = item.getLoading();
                } else {
                    itemEmpty = null;
                }
                // This runs on each such pass, so the slot 1 listener follows whatever getLoading
                // returns now. A null result drops the listener.
                updateRegistration(1, itemEmpty);
                boolean empty;
                if (itemEmpty != null) {
                    empty = itemEmpty.get();
                } else {
                    // A missing empty source counts as not empty, so the list is shown.
                    empty = false;
                }
                if (emptyFlags != 0) {
                    // These extra bits sit above 0x10, outside every mask tested afterwards, so
                    // they do not change which views are set.
                    dirtyFlags |= empty ? 0x140L : 0xa0L;
                }
                // the no-item view replaces the list while empty
                scrollViewVisibility = empty ? View.VISIBLE : View.GONE;
                recyclerVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                // Visibility is not applied on this path because the same 0x16 test gates
                // setVisibility. The 0 only gives the local a definite assignment.
                recyclerVisibility = 0;
            }

            // The presenter stays null when the item is null, and the included layout then
            // receives null.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (item != null) {
                    itemPresenter = item.getPresenter();
                }
                // Slot 3 follows the current presenter, so its _all changes reach
                // onChangeItemPresenter.
                updateRegistration(3, itemPresenter);
            }
        } else {
            recyclerVisibility = 0;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.recycler.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The presenter is sent to the included binding before executeBindingsOn, so the
            // child's pass sees the new value.
            this.includedList.setShippingInfo(itemPresenter);
        }
        // No mask here tests 0x1. The included binding is rebound by this call on every pass.
        executeBindingsOn(includedList);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast is unchecked: a value of another type throws ClassCastException, while null
            // is passed through and clears the item.
            setItem((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // True only for BR.item. Any other id is left unset and reported as unknown.
            return variableSet;
    }
}

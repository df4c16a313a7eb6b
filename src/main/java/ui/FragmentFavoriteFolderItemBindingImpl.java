/*
 * Binds a FavoriteFolderItemsViewModel to a folder screen made of a swipe-refresh list, a button
 * and an included no-item layout. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * ask for a rebind. Later, executeBindings snapshots and clears those bits, re-reads only the
 * LiveData whose bits are set, and pushes the button text, the button visibility and the list and
 * empty-layout visibilities to the views. Each LiveData read is registered in a numbered slot, and
 * onFieldChange maps a change in that slot back to its dirty bit. Invalidation, the lifecycle
 * owner and pending-binding checks are forwarded to the included binding so it stays in step.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.favorite.FavoriteFolderItemsViewModel;
import in.thebase.base.R;

public class FragmentFavoriteFolderItemBindingImpl extends FavoriteFolderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 in the five-entry bindings array is the FrameLayout that holds the included
        // layout, and that layout's binding lands at index 4. No views need an extra id lookup, so
        // sViewsWithIds is null.
        sIncludes.setIncludes(1
        , new String[]{"fragment_favorite_no_item_in_folder"}
        , new int[]{4}
        , new int[]{R.layout.fragment_favorite_no_item_in_folder});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mRootFrame;
    /**
     * Dirty bits are 0x1 selectMode, 0x2 itemCount, 0x4 included binding, 0x8 empty, 0x10 item
     * variable and 0x20 full invalidation; higher bits are only set inside executeBindings. The
     * field starts as all ones and is replaced by 0x20 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteFolderItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills five slots that the private constructor
        // casts by index, so the index order must match sIncludes and the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteFolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observer slots, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[3]
            , (NoItemInFolderBinding) bindings[4]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        // The tags only served mapBindings to locate the views, so they are cleared once the views
        // are mapped.
        this.button.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[1];
        this.mRootFrame.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.includedToolbar);
        this.recycler.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is inside every mask that executeBindings
                // tests, so this bit alone forces all values to be recomputed.
                mDirtyFlags = 0x20L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(FavoriteFolderItemsViewModel Item) {
        // Only records the model and its dirty bit; the views change on the next executeBindings,
        // not here.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings
        // (0 selectMode, 1 itemCount, 3 empty), and slot 2 maps to the included binding. A true
        // return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectMode((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeIncludedBinding((NoItemInFolderBinding) object, fieldId);
            case 3 :
                return onChangeEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectMode(androidx.lifecycle.MutableLiveData<Boolean> ItemSelectMode, int fieldId) {
        // Only the BR._all notification, which is how LiveData changes arrive, marks the bit; any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(androidx.lifecycle.MutableLiveData<Integer> ItemItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(NoItemInFolderBinding IncludedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(androidx.lifecycle.MutableLiveData<Boolean> ItemEmpty, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteFolderItemsViewModel item = this.item;
        int recyclerVisibility;
        String buttonText;
        int buttonVisibility;
        int noItemVisibility;

        // 0x3b covers every bit that needs a model read (select mode, item count, empty, item and
        // full invalidation). The 0x4 bit alone skips all reads, and then only the included
        // binding is executed at the end.
        if ((dirtyFlags & 0x3bL) != 0) {
            // 0x31 is selectMode, item and full invalidation. For example, after only itemCount
            // changes, dirtyFlags is 0x2, and 0x2 & 0x31 is 0, so select mode is neither re-read
            // nor applied.
            long selectModeFlags = dirtyFlags & 0x31L;
            if (selectModeFlags != 0) {
                androidx.lifecycle.LiveData itemSelectMode;
                if (item != null) {
                    itemSelectMode = item.getSelectMode();
                } else {
                    itemSelectMode = null;
                }
                // Moves slot 0's observer to the current LiveData, or clears it when that is null,
                // so a new item stops feeding changes from the old one.
                updateLiveDataRegistration(0, itemSelectMode);
                // safeUnbox turns a null item, a null LiveData or a null value into false, so the
                // button stays hidden until select mode is true.
                boolean selectMode = safeUnbox(itemSelectMode != null ? (Boolean) itemSelectMode.getValue() : null);
                if (selectModeFlags != 0) {
                    dirtyFlags |= selectMode ? 0x200L : 0x100L;
                }
                // the move button is only shown in select mode
                if (!selectMode) {
                    buttonVisibility = View.GONE;
                } else {
                    buttonVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is only a placeholder: the apply step uses the same 0x31 mask, so it is
                // never written to the button.
                buttonVisibility = 0;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData itemItemCount;
                if (item != null) {
                    itemItemCount = item.getItemCount();
                } else {
                    itemItemCount = null;
                }
                updateLiveDataRegistration(1, itemItemCount);
                Integer itemCount = itemItemCount != null ? (Integer) itemItemCount.getValue() : null;
                // The count is passed as the format argument of the string resource, and a null
                // count is passed through to getString as is.
                buttonText = button.getResources().getString(R.string.btn_move_to_selected_item, itemCount);
            } else {
                buttonText = null;
            }

            long emptyFlags = dirtyFlags & 0x38L;
            if (emptyFlags != 0) {
                androidx.lifecycle.LiveData itemEmpty;
                if (item != null) {
                    itemEmpty = item.getEmpty();
                } else {
                    itemEmpty = null;
                }
                updateLiveDataRegistration(3, itemEmpty);
                boolean empty = safeUnbox(itemEmpty != null ? (Boolean) itemEmpty.getValue() : null);
                if (emptyFlags != 0) {
                    dirtyFlags |= empty ? 0x880L : 0x440L;
                }
                // When empty, the included layout is shown and the list hidden. When not empty,
                // which includes a null item through safeUnbox, the list is shown.
                recyclerVisibility = empty ? View.GONE : View.VISIBLE;
                noItemVisibility = empty ? View.VISIBLE : View.GONE;
            } else {
                recyclerVisibility = 0;
                noItemVisibility = 0;
            }
        } else {
            noItemVisibility = 0;
            recyclerVisibility = 0;
            buttonVisibility = 0;
            buttonText = null;
        }
        // Each apply step uses the same mask as its computation, so only views whose inputs
        // changed are touched. For example, flags of 0x8 (empty changed) reach only the visibility
        // block further down.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.button.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes the model down when the item or everything changed; the included binding then
            // rebinds itself in executeBindingsOn below.
            this.includedToolbar.setItem(item);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // includedToolbar holds the included no-item layout from bindings[4], so its root
            // visibility is always the opposite of the list's.
            this.includedToolbar.getRoot().setVisibility(noItemVisibility);
            this.recycler.setVisibility(recyclerVisibility);
        }
        // Runs the included binding's pending work after its item has been set in this pass.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.item; any other id leaves state unchanged and reports false.
        if (BR.item == variableId) {
            setItem((FavoriteFolderItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

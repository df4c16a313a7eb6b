/*
 * Binds a message room list screen to two variables: a UserRoomListViewModel, whose observable
 * empty-state integer decides whether a loading row, the recycler list or an included login layout
 * is visible, and an InquiryChoiceViewModel, which is passed to that login layout as its filter.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies just the parts they
 * mark. The toolbar shadow and login layout are contained bindings, so invalidation, pending
 * checks and execution are forwarded to them.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BR;
import app.chat.message.UserRoomListViewModel;
import app.inquiry.ui.InquiryChoiceViewModel;
import in.thebase.base.R;

public class ActivityMessageRoomListBindingImpl extends ItemListBaseBinding {

    /**
     * mapBindings fills 9 slots: slot 0 includes toolbar_shadow into slot 4, slot 1 includes
     * layout_login into slot 5, and ids fill slots 6 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar_shadow"}, new int[]{4}, new int[]{R.layout.toolbar_shadow});
        sIncludes.setIncludes(1, new String[]{"layout_login"}, new int[]{5}, new int[]{R.layout.layout_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_swipe_refresh, 6);
        sViewsWithIds.put(R.id.img_empty, 7);
        sViewsWithIds.put(R.id.navigation_bar_border, 8);
    }
    @NonNull
    private final RelativeLayout topBar;
    @NonNull
    private final FrameLayout emptyFrame;
    private final FilterBinding layoutLogin;
    @NonNull
    private final RelativeLayout loadingRow;
    /**
     * Bits: 0x1 toolbar shadow changed, 0x2 empty-state value changed, 0x4 item model, 0x8 view
     * state, 0x10 full invalidation. The initial -1 lasts only until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityMessageRoomListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMessageRoomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local field ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[7]
                , (SwipeRefreshLayout) bindings[6]
                , (View) bindings[8]
                , (RecyclerView) bindings[2]
                , (ToolbarShadowBinding) bindings[4]
                );
        this.topBar = (RelativeLayout) bindings[0];
        this.topBar.setTag(null);
        this.emptyFrame = (FrameLayout) bindings[1];
        this.emptyFrame.setTag(null);
        this.layoutLogin = (FilterBinding) bindings[5];
        // Contained bindings route their rebind requests through this binding.
        setContainedBinding(this.layoutLogin);
        this.loadingRow = (RelativeLayout) bindings[3];
        this.loadingRow.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (layoutLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x10 falls inside both the 0x1a and 0x14 masks, so the next pass
            // reapplies visibility and the filter.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        layoutLogin.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the framework schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarShadowChanged((ToolbarShadowBinding) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onProductChanged((InquiryChoiceViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItemModel(InquiryChoiceViewModel ViewModel) {
        // Registering under id 2 routes later change notifications from this model to
        // onProductChanged and drops the previous model's listener.
        updateRegistration(2, ViewModel);
        this.mItemModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    @Override
    public void setViewState(UserRoomListViewModel ViewModel) {
        // The view state itself is not observed; only its empty-state ObservableInt is, and it is
        // registered in executeBindings.
        this.mViewState = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRoomListViewModel viewState1 = mViewState;
        InquiryChoiceViewModel ItemViewModel = mItemModel;
        // 0x1a = 0x2 | 0x8 | 0x10, so a changed empty-state value, a new view state or a full
        // invalidation recomputes visibility.
        long viewStateFlags = dirtyFlags & 0x1aL;
        int loginVisibility = 0;
        int loadingVisibility;
        int listVisibility;
        if (viewStateFlags != 0) {
            ObservableInt count = null;
            if (viewState1 != null) {
                // read mViewState.getEmptyState()
                count = viewState1.getEmptyState();
            }
            // Registered on every pass so the current ObservableInt is followed. A null view state
            // leaves count null, which drops the old registration and makes state 0, showing the
            // list.
            updateRegistration(1, count);
            int state = 0;
            if (count != null) {
                // read mViewState.emptyState.get()
                state = count.get();
            }
            // each state value shows exactly one of the three views
            boolean countInt1 = state == 1;
            boolean countInt0 = state == 0;
            boolean countInt2 = state == 2;
            if (viewStateFlags != 0) {
                if (countInt1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (countInt0) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (countInt2) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: state 1 shows the loading row and hides the rest. State 2 keeps
            // loginVisibility at its initial 0 (View.VISIBLE) and hides the other two. A value
            // outside 0 to 2 hides all three.
            loadingVisibility = countInt1 ? View.VISIBLE : View.GONE;
            listVisibility = countInt0 ? View.VISIBLE : View.GONE;
            if (!countInt2) {
                loginVisibility = View.GONE;
            }
        } else {
            // These zeros are never applied, because visibility is written only under the same
            // 0x1a mask that was just found clear.
            loadingVisibility = 0;
            listVisibility = 0;
        }
        // 0x14 = 0x4 | 0x10, so the filter is passed again only after a new or changed item model,
        // or a full invalidation.
        long itemModelFlags = 0x14L & dirtyFlags;
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutLogin.getRoot().setVisibility(loginVisibility);
            this.loadingRow.setVisibility(loadingVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if (itemModelFlags != 0) {
            this.layoutLogin.setFilter(ItemViewModel);
        }
        // The included bindings run after setFilter, so the login layout binds with the new
        // filter.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.layoutLogin);
    }
    /**
     * Only whole-object notifications (BR._all) mark 0x2. Other field ids return false and cause
     * no rebind.
     */
    private boolean onCountChanged(ObservableInt count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1 is in neither mask, so this rebind only re-executes the included bindings.
     */
    private boolean onToolbarShadowChanged(ToolbarShadowBinding toolbarShadowBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductChanged(InquiryChoiceViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((InquiryChoiceViewModel) variable);
        }
        else if (BR.viewState == variableId) {
            setViewState((UserRoomListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

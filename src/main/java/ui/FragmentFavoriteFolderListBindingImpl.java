/*
 * Binds a FavoriteViewModel to a folder list screen made of a swipe-refresh list and two included
 * layouts. setViewModel and the observer callbacks only set bits in mDirtyFlags and request a
 * rebind. Later, executeBindings snapshots those bits, re-reads only the parts of the model whose
 * bits are set, and applies the results. The getOffline LiveData drives the InculdeHeader root
 * visibility, getLoginPrompt is handed to InculdeHeader as its filter, and getHasMore switches
 * between the footer layout and the recycler. Each read is registered in a numbered slot that
 * onFieldChange maps back to its dirty bit, and invalidation, the lifecycle owner and pending
 * checks are forwarded to both included bindings.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BR;
import app.favorite.FavoriteViewModel;
import app.inquiry.ui.InquiryChoiceViewModel;
import in.thebase.base.R;

public class FragmentFavoriteFolderListBindingImpl extends FavoriteFolderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Index 1 is the root FrameLayout that holds both includes. The login layout fills
        // bindings slot 3 and the no-item layout fills slot 4, matching the casts in the private
        // constructor.
        includes.setIncludes(1
                , new String[]{"layout_login", "fragment_favorite_folder_no_item"}
                , new int[]{3, 4}
                , new int[]{R.layout.layout_login, R.layout.fragment_favorite_folder_no_item});
        viewIds = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Dirty bits are 0x1 login prompt, 0x2 header binding, 0x4 offline LiveData, 0x8 footer
     * binding, 0x10 hasMore LiveData, 0x20 viewModel and 0x40 full invalidation; higher bits are
     * only set inside executeBindings. The field starts as all ones until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteFolderListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private FragmentFavoriteFolderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observer slots, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
                , (FilterBinding) bindings[3]
                , (ImageTextRecyclerBinding) bindings[4]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.rootLayout = (FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Both included bindings get this one as their container.
        setContainedBinding(this.InculdeHeader);
        setContainedBinding(this.includedFooterBinding);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0 holds the login prompt object registered by updateRegistration in executeBindings.
     * Only a BR._all notification on it marks 0x1.
     */
    private boolean onChangeLoginModel(InquiryChoiceViewModel LoginModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginLayout(FilterBinding LoginLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 carries the LiveData returned by getOffline; its changes arrive as BR._all.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFolderEmpty(ImageTextRecyclerBinding FolderEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 carries the LiveData returned by getHasMore.
     */
    private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> IsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or if either included binding still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.InculdeHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includedFooterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every mask that executeBindings tests, so this bit alone forces a
            // full recompute; both includes are invalidated as well.
            mDirtyFlags = 0x40L;
        }
        this.InculdeHeader.invalidateAll();
        this.includedFooterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slot numbers: slots 0, 2 and 4 are registered in executeBindings, and
        // slots 1 and 3 are the header and footer bindings. A true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoginModel((InquiryChoiceViewModel) object, fieldId);
            case 1:
                return onChangeLoginLayout((FilterBinding) object, fieldId);
            case 2:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeFolderEmpty((ImageTextRecyclerBinding) object, fieldId);
            case 4:
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe their own LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.InculdeHeader.setLifecycleOwner(lifecycleOwner);
        this.includedFooterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable FavoriteViewModel ViewModel) {
        // Stores the model and marks 0x20; the views update on the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets new
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteViewModel ViewModel = this.mViewModel;
        // These defaults stand when a section is skipped. They are never applied, because each
        // apply block uses the same mask as the section that computes its value.
        InquiryChoiceViewModel ViewModelGetLoginPrompt = null;
        int isLoadingJavaLangBooleanSafeUnboxGetValueVISIBLEGONE = 0;
        int isEmptyJavaLangBooleanSafeUnboxGetValueVISIBLEGONE = 0;
        int isLoadingJavaLangBooleanSafeUnboxGetValueVISIBLEGONEGONEVISIBLE = 0;
        LiveData<Boolean> IsEmptyGetValue = null;
        boolean isLoadingGetValueJavaLangBooleanSafeUnboxGetValue = false;
        LiveData<Boolean> IsLoadingGetValue = null;
        boolean isEmptyGetValueJavaLangBooleanSafeUnboxGetValue = false;

        // 0x75 is full invalidation, viewModel, hasMore, offline and the login prompt. The header
        // or footer binding bits (0x2, 0x8) alone skip all reads and only run the includes'
        // bindings at the end.
        if ((dirtyFlags & 0x75L) != 0) {


            // 0x61 is full invalidation, viewModel and the login prompt.
            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.getLoginPrompt()
                    ViewModelGetLoginPrompt = ViewModel.getLoginPrompt();
                }
                // Moves slot 0 to the current prompt object, or clears it when the model or prompt
                // is null, so the old object stops triggering rebinds.
                updateRegistration(0, ViewModelGetLoginPrompt);
            }
            // 0x64 is full invalidation, viewModel and offline.
            if ((dirtyFlags & 0x64L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.getOffline()
                    IsLoadingGetValue = ViewModel.getOffline();
                }
                updateLiveDataRegistration(2, IsLoadingGetValue);


                // safeUnbox turns a null LiveData or a null value into false, so InculdeHeader
                // stays GONE until the LiveData holds true.
                isLoadingGetValueJavaLangBooleanSafeUnboxGetValue = ViewDataBinding.safeUnbox(
                        IsLoadingGetValue != null ? IsLoadingGetValue.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (isLoadingGetValueJavaLangBooleanSafeUnboxGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                isLoadingJavaLangBooleanSafeUnboxGetValueVISIBLEGONE = isLoadingGetValueJavaLangBooleanSafeUnboxGetValue
                        ? View.VISIBLE
                        : View.GONE;
            }
            // 0x70 is full invalidation, viewModel and hasMore. When getHasMore holds true, the
            // footer is VISIBLE and the recycler GONE. A false value, a null LiveData or a null
            // model gives the footer GONE and the recycler VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.getHasMore()
                    IsEmptyGetValue = ViewModel.getHasMore();
                }
                updateLiveDataRegistration(4, IsEmptyGetValue);


                isEmptyGetValueJavaLangBooleanSafeUnboxGetValue = ViewDataBinding.safeUnbox(
                        IsEmptyGetValue != null ? IsEmptyGetValue.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (isEmptyGetValueJavaLangBooleanSafeUnboxGetValue) {
                        dirtyFlags |= 0x1400L;
                    } else {
                        dirtyFlags |= 0xa00L;
                    }
                }
                isEmptyJavaLangBooleanSafeUnboxGetValueVISIBLEGONE = isEmptyGetValueJavaLangBooleanSafeUnboxGetValue
                        ? View.VISIBLE
                        : View.GONE;
                isLoadingJavaLangBooleanSafeUnboxGetValueVISIBLEGONEGONEVISIBLE = isEmptyGetValueJavaLangBooleanSafeUnboxGetValue
                        ? View.GONE
                        : View.VISIBLE;
            }
        }
        // Worked case: when only the offline LiveData changes, dirtyFlags is 0x4, so only this
        // block runs. The 0x61 and 0x70 blocks are skipped, and the header's filter and the list
        // keep their state.
        if ((dirtyFlags & 0x64L) != 0) {

            this.InculdeHeader.getRoot().setVisibility(isLoadingJavaLangBooleanSafeUnboxGetValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null model passes a null prompt to the header.
            this.InculdeHeader.setFilter(ViewModelGetLoginPrompt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The footer and the recycler always get opposite visibilities from the same hasMore
            // value.
            this.includedFooterBinding.getRoot().setVisibility(isEmptyJavaLangBooleanSafeUnboxGetValueVISIBLEGONE);
            this.recyclerView.setVisibility(isLoadingJavaLangBooleanSafeUnboxGetValueVISIBLEGONEGONEVISIBLE);
        }
        // Both includes run their own pending bindings last, after the header's filter has been
        // set in this pass.
        ViewDataBinding.executeBindingsOn(this.InculdeHeader);
        ViewDataBinding.executeBindingsOn(this.includedFooterBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

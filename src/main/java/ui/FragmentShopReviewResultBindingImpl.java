/*
 * Binds the review result screen to a ReviewListViewModel: it shows or hides two scroll views
 * based on the model's empty and error flags, and feeds two included bindings a text holder and a
 * disposer. setViewModel observes the model as local field 4. executeBindings then also registers
 * the model's emptyState and errorState ObservableBooleans as fields 1 and 3, so a flip in either
 * comes back through onFieldChange and sets its own bit. Masks in executeBindings pick which model
 * reads and view updates each set of dirty bits needs. The two included bindings are invalidated,
 * checked and executed together with this one.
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
import in.thebase.base.R;
import app.review.ReviewDisposer;
import app.review.ReviewListViewModel;
import app.review.ReviewTextHolder;

public class FragmentShopReviewResultBindingImpl extends ScrollableContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Container slot 1 holds the no-item layout at slot 3, and container slot 2 holds the
        // error layout at slot 4; the RecyclerView is found by id into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_shop_review_result_no_item"},
            new int[] {3},
            new int[] {R.layout.view_shop_review_result_no_item});
        sIncludes.setIncludes(2, 
            new String[] {"view_shop_review_result_error"},
            new int[] {4},
            new int[] {R.layout.view_shop_review_result_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    private final FrameLayout mContainer;

    // bit set of pending changes, see the flag mapping below
    private long mDirtyFlags = -1L;

    public FragmentShopReviewResultBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShopReviewResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 counts the observed local fields handled by onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (ScrollView) bindings[2]
            , (ScrollView) bindings[1]
            , (RecyclerView) bindings[5]
            , (ItemDetailBinding3) bindings[4]
            , (ViewModelBinding3) bindings[3]
            );
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.topScrollView.setTag(null);
        this.bottomScrollView.setTag(null);
        setContainedBinding(this.headerContent);
        setContainedBinding(this.footerContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; every mask in executeBindings contains it, so
                // invalidateAll reruns each read and each view update.
                mDirtyFlags = 0x80L;
        }
        footerContent.invalidateAll();
        headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts; it is checked outside this
        // binding's lock.
        if (footerContent.hasPendingBindings()) {
            return true;
        }
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 and 2 are the included bindings, 1 and 3 are the observable booleans registered
        // during executeBindings, and 4 is the view model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeNoItemState((ViewModelBinding3) object, fieldId);
            case 1 :
                return onChangeEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeErrorState((ItemDetailBinding3) object, fieldId);
            case 3 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((ReviewListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoItemState(ViewModelBinding3 noItemContent, int fieldId) {
        // Only the _all id sets a bit here; other ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableBoolean emptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(ItemDetailBinding3 errorContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean errorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides _all, changes to reviews and error get their own bits, 0x20 and 0x40, which select
     * only the disposer refresh or the text holder refresh respectively.
     */
    private boolean onChangeViewModel(ReviewListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.reviews) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReviewListViewModel ViewModel) {
        // Registers the model under field 4 before storing it, replacing the observation of any
        // earlier model.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock, so changes raised while binding are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelEmptyState = null;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelErrorState = null;
        int viewModelErrorStateViewVISIBLEViewGONE = 0;
        ReviewTextHolder reviewListDisplayTextHolder = null;
        ReviewDisposer reviewListReviewDisposer = null;
        ReviewListViewModel viewModel = this.viewModel;
        boolean viewModelEmptyStateGet = false;
        boolean viewModelErrorStateGet = false;

        // 0xfa is the union of every bit that needs a model read; bits 0x1 and 0x4, which only
        // flag the included bindings, skip all reads.
        if ((dirtyFlags & 0xfaL) != 0) {

            // Worked case: emptyState flips and onChangeEmpty sets 0x2. Since 0x2 & 0x92 is
            // nonzero, emptyState is reread and bottomScrollView is updated; 0x2 & 0x98, 0x2 &
            // 0xd0 and 0x2 & 0xb0 are zero, so nothing else changes.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    // Re-registering on every pass moves the observation to the current emptyState
                    // object, or drops it when the model or its field is null.
                    updateRegistration(1, viewModelEmptyState);


                    // With no model or a null observable, the flag reads false and the view is set
                    // to GONE.
                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.get()
                        viewModelEmptyStateGet = viewModelEmptyState.get();
                    }
                    if((dirtyFlags & 0x92L) != 0) {
                        if(viewModelEmptyStateGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.emptyState.get() ? View.VISIBLE : View.GONE
                    viewModelEmptyStateViewVISIBLEViewGONE = (viewModelEmptyStateGet) ? View.VISIBLE : View.GONE;
            }
            // The text holder depends only on the model and its error property.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        reviewListDisplayTextHolder = viewModel.getTextHolder();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.getErrorState();
                    }
                    // The same registration as for emptyState, under field 3, so errorState flips
                    // come back as bit 0x8.
                    updateRegistration(3, viewModelErrorState);


                    if (viewModelErrorState != null) {
                        // read viewModel.errorState.get()
                        viewModelErrorStateGet = viewModelErrorState.get();
                    }
                    if((dirtyFlags & 0x98L) != 0) {
                        if(viewModelErrorStateGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.errorState.get() ? View.VISIBLE : View.GONE
                    viewModelErrorStateViewVISIBLEViewGONE = (viewModelErrorStateGet) ? View.VISIBLE : View.GONE;
            }
            // The disposer depends only on the model and its reviews property.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        reviewListReviewDisposer = viewModel.getDisposer();
                    }
            }
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // Error visibility drives topScrollView and empty visibility drives bottomScrollView;
            // each is written only when its own mask matched, which is exactly when its value was
            // computed above.
            this.topScrollView.setVisibility(viewModelErrorStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.bottomScrollView.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }

        // A null model passes null to both included bindings.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.headerContent.setItem(reviewListDisplayTextHolder);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.footerContent.setHandler(reviewListReviewDisposer);
        }
        // Included bindings run after this binding's own updates, so they see the values set just
        // above.
        executeBindingsOn(footerContent);
        executeBindingsOn(headerContent);
    }
    /* flag mapping
        flag 0 (0x1L): footerContent
        flag 1 (0x2L): viewModel.emptyState
        flag 2 (0x4L): headerContent
        flag 3 (0x8L): viewModel.errorState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.reviews
        flag 6 (0x40L): viewModel.error
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.emptyState.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.emptyState.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.errorState.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.errorState.get() ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ReviewListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds a favorite-folder selection dialog so that its whole root layout is shown only once the
 * view model's initial-load LiveData holds true. setViewModel stores the model and asks for a
 * rebind. executeBindings then fetches the LiveData from the model, registers it as observed field
 * 0, and sets the root's visibility from its current value. Each later change of that LiveData
 * reaches onChangeLoadingLiveData, which marks the binding dirty so the next pass reads the value
 * again.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;

import app.favorite.PagedFavoriteViewModel;

import in.thebase.base.R;

public class DialogFragmentFavoriteFolderSelectBindingImpl extends FavoriteFolderSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views come by id in slots 1 to 4, and slot 0 is the root layout, making 5 slots in
        // all.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.border_top, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogFragmentFavoriteFolderSelectBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentFavoriteFolderSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observable field slot, taken by the initial-load LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This is declared after the constructor, but as an instance initializer it still runs before
     * the constructor's invalidateAll, so the value invalidateAll sets is the one that remains.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
        // Any LiveData change arrives as BR._all and sets 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel( PagedFavoriteViewModel ViewModel) {
        // The model itself is not observed; only the LiveData it returns is observed, once
        // executeBindings registers it.
        this.favoriteViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelLoadedViewVISIBLEViewGONE = 0;
        PagedFavoriteViewModel viewModel = null;
        boolean viewModelLoadedInt = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The model is read under the same lock as the flags, so this pass uses the model that
            // matches the bits it cleared.
            viewModel = favoriteViewModel;
        }
        LiveData<Boolean> viewModelLoadedLiveData = null;
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelLoadedLiveData = viewModel.getInitialLoadedLiveData();
            }
            // Registering on every pass moves the observer to the current model's LiveData. With
            // no model the LiveData is null and nothing is observed.
            updateLiveDataRegistration(0, viewModelLoadedLiveData);
            // safeUnbox turns a null LiveData or a null value into false, so the root stays GONE
            // until the model reports true.
            viewModelLoadedInt = ViewDataBinding.safeUnbox(viewModelLoadedLiveData != null ? viewModelLoadedLiveData.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadedInt) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    // read viewModel.initialLoadedLiveData ? View.VISIBLE : View.GONE
            viewModelLoadedViewVISIBLEViewGONE = ((viewModelLoadedInt) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hides the whole dialog content, not just the list, while the value is false.
            this.rootLayout.setVisibility(viewModelLoadedViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.initialLoadedLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.initialLoadedLiveData ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.initialLoadedLiveData ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PagedFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds a FavoriteFolderSelectViewData to a row with two text views. setViewModel, also reached
 * through setVariable with BR.viewModel, stores the model, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it writes a formatted item-count string into mTitleText and the model's name
 * into mSubtitleText. The model is not observed, so changes inside it appear only after another
 * setViewModel or invalidateAll.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.view.FavoriteFolderSelectViewData;
import in.thebase.base.R;

public class ViewListFavoriteHolderBindingImpl extends FavoriteHolderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The id table lets mapBindings find the R.id.image view and put it in slot 3, the image view
     * passed to the superclass.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.image, 3);
    }

    public ViewListFavoriteHolderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ViewListFavoriteHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 2 becomes mTitleText and slot 1 becomes mSubtitleText.
        super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
        this.mTitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mSubtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits. executeBindings tests 0x3, so this bit alone
            // triggers a full refresh of both texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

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
    public void setViewModel(FavoriteFolderSelectViewData viewModel_) {
        this.mViewModel = viewModel_;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change arriving during the pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteFolderSelectViewData viewModel = mViewModel;
        String folderViewModelNameAndroidStringFavoriteFolderItemCountFolderViewModelItemCount = null;
        String folderViewModelName;

        if ((dirtyFlags & 0x3L) != 0) {
            int folderViewModelItemCount;
            // With a null model the name is null and the count is 0. The title still shows the
            // count string formatted with 0, and the subtitle is cleared.
            if (viewModel != null) {
                folderViewModelItemCount = viewModel.getItemCount();
                folderViewModelName = viewModel.getName();
            } else {
                folderViewModelName = null;
                folderViewModelItemCount = 0;
            }
            // The string resource is read through the title view's resources, with the count boxed
            // as the single format argument.
            folderViewModelNameAndroidStringFavoriteFolderItemCountFolderViewModelItemCount = mTitleText.getResources().getString(R.string.favorite_folder_item_count, Integer.valueOf(folderViewModelItemCount));
        } else {
            folderViewModelName = null;
        }
        // Uses the same 0x3 mask as the computation above, so the views are written only when
        // their values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, folderViewModelNameAndroidStringFavoriteFolderItemCountFolderViewModelItemCount);
            TextViewBindingAdapter.setText(this.mSubtitleText, folderViewModelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, telling the caller the variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((FavoriteFolderSelectViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

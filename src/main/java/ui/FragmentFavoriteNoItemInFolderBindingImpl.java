/*
 * Shows an empty-folder message. The root ScrollView is visible only while the item's empty
 * LiveData holds true, and the TextView shows a formatted string built from the folder-name
 * LiveData. setItem stores the FavoriteFolderItemsViewModel and marks bit 0x4. The item itself is
 * not observed; instead executeBindings registers its two LiveData objects as local fields 0 and
 * 1, whose changes come back through onFieldChange as bits 0x1 and 0x2. invalidateAll sets 0x8,
 * and each pass clears the shared dirtyFlags under the lock before updating only the views whose
 * masks match.
 */
package ui;

import binding.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.favorite.FavoriteFolderItemsViewModel;
import in.thebase.base.R;

public class FragmentFavoriteNoItemInFolderBindingImpl extends NoItemInFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView messageView;
    private long dirtyFlags = -1L;

    public FragmentFavoriteNoItemInFolderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: the scroll view at 0 and the message TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteNoItemInFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable local fields, both of them LiveData registered during
        // executeBindings.
        super(bindingComponent, root, 2);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone enables both masks in executeBindings, so earlier bits need not be
                // kept.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMessageText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with the _all id, so only that id marks bit 0x1.
     */
    private boolean onChangeFavoriteFlag(androidx.lifecycle.MutableLiveData<Boolean> Observable, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageText(androidx.lifecycle.MutableLiveData<String> Observable, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FavoriteFolderItemsViewModel Item) {
        // The view model is not registered for property changes. Only its two LiveData fields are
        // observed, and only once a pass has run.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together, so a LiveData change during the update
            // schedules a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> faviteFlag = null;
        androidx.lifecycle.LiveData<String> messageText = null;
        java.lang.String folderName = null;
        java.lang.String messageViewAndroidStringNoFavoriteItemInListMessageText = null;
        int favoriteFlag1Visibile = 0;
        FavoriteFolderItemsViewModel item = this.item;
        boolean favoriteFlag0 = false;

        // 0xf means any of the four bits is set; the inner masks then split the work.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 or 0x8: the empty flag changed, the item was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.empty
                    faviteFlag = item.getEmpty();
                }
                // Re-registering after each read moves the observer to the current item's
                // LiveData, or removes it when the item is null.
                updateLiveDataRegistration(0, faviteFlag);

                // safeUnbox turns a null item, a null LiveData or a null value into false, which
                // leads to View.GONE.
                favoriteFlag0 = ViewDataBinding.safeUnbox(faviteFlag != null ? faviteFlag.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(favoriteFlag0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the scroll view is only shown while the list is empty
                favoriteFlag1Visibile = ((favoriteFlag0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x2, 0x4 or 0x8: the folder name changed, the item was replaced, or a full
            // rebind was requested.
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.folderName
                    messageText = item.getFolderName();
                }
                updateLiveDataRegistration(1, messageText);

                if (messageText != null) {
                    folderName = messageText.getValue();
                }
                // The folder name is passed as the format argument. With a null item or an unset
                // value, that argument is null.
                messageViewAndroidStringNoFavoriteItemInListMessageText = messageView.getResources().getString(R.string.no_favorite_item_in_list, folderName);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.scrollView.setVisibility(favoriteFlag1Visibile);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageViewAndroidStringNoFavoriteItemInListMessageText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((FavoriteFolderItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

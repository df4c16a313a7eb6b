/*
 * Binds a SquareImageViewModel to a CardView holding a SquareRoundImageView: it loads the image
 * from the string in the model's getImageUrl() field and sends card taps to the model's
 * onImageClick. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The model is watched as local field 1 and its observable field as local
 * field 0, and one ImageCardClickListener instance is reused for every model.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.couponlist.SquareImageViewModel;

public class ViewSquareRoundItemImagesBindingImpl extends SquareImageBinding2 {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds = null;

@NonNull
private final CardView cardView;

@Nullable
private ImageCardClickListener mClickListener;
/**
 * Bit 0x1 means the observable field changed, 0x2 means the view model was set or changed, and 0x4
 * means a full invalidation; -1 keeps the binding pending until the first executeBindings.
 */
private long mDirtyFlags = -1L;

public ViewSquareRoundItemImagesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 of the mapped array is the card root and slot 1 is the image view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private ViewSquareRoundItemImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (SquareRoundImageView) bindings[1]
        );
    // Clears the tag that mapBindings used to find the view.
    this.image.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the views get their values even before a view model is set.
    invalidateAll();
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
public void invalidateAll() {
    synchronized (this) {
            // Replaces the flags rather than OR-ing them, because 0x4 passes both masks in
            // executeBindings and so refreshes the image and the click listener.
            mDirtyFlags = 4L;
    }
    requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the updateRegistration calls: 0 for the observable field and 1 for the view
    // model.
    switch (localFieldId) {
        case 0 :
            return onChangeItemTitle((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeItem((SquareImageViewModel) object, fieldId);
    }
    return false;
}
private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            // Only a whole-object change (BR._all) marks the field dirty; a change reported for
            // any other property id returns false and leaves the flags as they are.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItem(SquareImageViewModel Item, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
public void setViewModel(@Nullable SquareImageViewModel ViewModel) {
    // Moves the change watch for local field 1 onto the new model so onChangeItem fires for it.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under the lock means a change made during this pass sets
        // fresh bits and is bound on the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SquareImageViewModel viewModel = this.viewModel;
    String itemTitleF = null;
    ObservableField<String> itemTitle = null;
    ImageCardClickListener viewModelOnImageClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read ViewModel.getImageUrl()
                itemTitle = viewModel.getImageUrl();
            }
        // Re-registers local field 0 on whichever observable field the current model holds, so a
        // new field object replaces the old one in the watch.
        updateRegistration(0, itemTitle);


        if (itemTitle != null) {
            // read ViewModel.getImageUrl().get()
            itemTitleF = itemTitle.get();
        }
    }

    // The click listener is rebuilt only for bits 0x2 and 0x4. For example, a change to the field
    // alone gives 0x1, and 0x1 & 0x6 == 0, so only the image reloads.
    if ((dirtyFlags & 0x6L) != 0) {

            // read ViewModel ? ViewModel.onImageClick(android.view.View) : null
            viewModelOnImageClickAndroidViewViewOnClickListener = ((viewModel) != null) ? (mClickListener == null ? (mClickListener = new ImageCardClickListener()) : mClickListener).setValue(viewModel) : null;
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Receives null when the model or its field is null.
        ImageBinder.loadImageIfNotEmpty(this.image, itemTitleF);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.cardView.setOnClickListener(viewModelOnImageClickAndroidViewViewOnClickListener);
    }
}

/**
 * Forwards a click to the model it was last given, so the card does not need a new listener object
 * for each model.
 */
public static class ImageCardClickListener implements View.OnClickListener{
    private SquareImageViewModel value;
    public ImageCardClickListener setValue(SquareImageViewModel value) {
        this.value = value;
        // Returning null for a null model makes the card's click listener null.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onImageClick(arg0); 
    }
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, which tells the caller the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((app.couponlist.SquareImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

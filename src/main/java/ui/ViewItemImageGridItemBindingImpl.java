/*
 * Binds a grid cell made of a CardView and a square image view, and accepts no variables. Its mask
 * uses 0x1 for a whole-object notification from the string field observed in slot 0 and 0x4 for
 * invalidateAll. executeBindings drops the slot-0 registration, resets the image's click listener
 * and passes a null URL to ImageBinder.loadImageUrl, each under its own mask.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;

public class ViewItemImageGridItemBindingImpl extends SquareImageBinding4 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final CardView card;
  private long mDirtyFlags = -1L;

  public ViewItemImageGridItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two tagged views: index 0 is the card, and index 1 is the square image that the superclass
    // keeps as image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewItemImageGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (in.thebase.base.view.widget.SquareRoundImageView) bindings[1]
        );
    this.image.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies inside both the 0x7 and 0x6 masks, so a full rebind also resets the click
      // listener.
      mDirtyFlags = 4;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStringChanged((androidx.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onStringChanged(androidx.databinding.ObservableField<String> String, int fieldId) {
    // Only whole-object notifications mark the binding dirty; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long imageDirtyFlags = dirtyFlags & 0x7L;
    if (imageDirtyFlags != 0) {
      updateRegistration(0, (androidx.databinding.Observable) null);
    }
    // Example: after a field notification the mask is 0x1, so 0x1 & 0x7 reloads the image, but 0x1
    // & 0x6 is zero and the click listener is left as it is.
    if ((dirtyFlags & 0x6L) != 0) {
      this.image.setOnClickListener(null);
    }
    if (imageDirtyFlags != 0) {
      ImageBinder.loadImageUrl(this.image, null);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}

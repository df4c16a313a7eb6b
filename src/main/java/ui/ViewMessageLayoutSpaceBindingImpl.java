/*
 * Sizes a frame layout to a height held in an ObservableInt that comes from a
 * MessageSpaceViewModel. setViewModel sets one bit and requests a rebind, and onFieldChange turns
 * a change in the watched ObservableInt, slot 0, into another bit. executeBindings reads the
 * height, points slot 0 at whichever ObservableInt the current view model returns, and passes the
 * value to ImageBinder.setViewHeight.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.chat.message.MessageSpaceViewModel;
import adapters.ImageBinder;

public class ViewMessageLayoutSpaceBindingImpl extends SimpleItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;
  // 0x1: height changed, 0x2: view model changed, 0x4: rebind everything
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewMessageLayoutSpaceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the FrameLayout root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewMessageLayoutSpaceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 declares a single observed-field slot, the one used by updateRegistration(0, ...) and by
    // case 0 of onFieldChange.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag and rebind variables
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
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private boolean onChangeCount(ObservableInt Count, int fieldId) {
    switch (fieldId) {
      // ObservableInt reports its changes with BR._all. Any other field id returns false and marks
      // nothing.
      case BR._all: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCount((ObservableInt) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MessageSpaceViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt height = null;
    int intHeight = 0;
    MessageSpaceViewModel viewModel = this.viewModel;

    // 0x7 covers every bit, so each kind of change reads the height again.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          height = viewModel.getHeight();
        }
        // Registering the current ObservableInt moves the listener off the previous one. With
        // null, the listener is removed, so a replaced view model stops triggering rebinds.
        updateRegistration(0, height);

        // A null view model or null height leaves intHeight at 0, and that 0 is passed to
        // setViewHeight.
        if (height != null) {
          intHeight = height.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageBinder.setViewHeight(this.rootLayout, intHeight);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Other ids make setVariable return false.
            setViewModel((MessageSpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds a CircleViewModel to a FrameLayout and the CircleView inside it. setViewModel registers
 * the model in observable slot 0, so its property events reach onFieldChange and
 * onChangeViewModel, which each set one dirty bit. executeBindings takes and clears the bits under
 * the lock, reads only the properties whose group is dirty and writes them: stroke color to the
 * frame, radius and fill color to the circle.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import binding2.ColorBindingAdapter;
import circle.CircleViewModel;
import in.thebase.base.view.widget.CircleView;
import in.thebase.base.view.widget.scroll_navigate.ScrollNavigateView;

public class ViewNavigateItemBindingImpl extends ViewNavigateItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final CircleView mboundView1;

  // runtime
  private long mDirtyFlags = -1L;

  public ViewNavigateItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 is the root frame and index 1 the circle.
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewNavigateItemBindingImpl(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
    // One local observable slot, slot 0, used for the view model.
    super(bindingComponent, root, 1);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CircleView) bindings[1];
    this.mboundView1.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the invalidate-all bit, and it is part of every mask in executeBindings, so all
      // three view groups are rewritten.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, so every other slot falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CircleViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(CircleViewModel ViewModel, int fieldId) {
    // Bit layout: 0x1 whole model, 0x2 strokeColor, 0x4 radius, 0x8 fillColor. Returning true
    // tells the framework a rebind is needed; any other fieldId returns false and changes nothing.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.strokeColor) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == BR.radius) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.fillColor) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(CircleViewModel ViewModel) {
    // Registration comes first so the listener moves from the previous model to this one before
    // the field is replaced.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      // 0x1 appears in all three masks, so a new model, or null, refreshes stroke, radius and fill
      // together.
      mDirtyFlags |= 0x1L;
    }
    // The variable is published as BR.viewModel.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear happen under one lock, so a change that lands during this pass sets
      // fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These zeros are what the views receive when the model is null.
    int viewModelRadius = 0;
    int viewModelStrokeColor = 0;
    CircleViewModel ViewModel = viewModel;
    int viewModelFillColor = 0;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x15 is invalidate-all, radius or model set. Example: only strokeColor changed (0x2), 0x2
      // & 0x15 is 0, so radius is neither read nor written.
      if ((dirtyFlags & 0x15L) != 0) {

        if (ViewModel != null) {
          // read ViewModel::radius
          viewModelRadius = ViewModel.getRadius();
        }
      }
      // 0x19 is invalidate-all, fillColor or model set.
      if ((dirtyFlags & 0x19L) != 0) {

        if (ViewModel != null) {
          // read ViewModel::fillColor
          viewModelFillColor = ViewModel.getFillColor();
        }
      }
      // 0x13 is invalidate-all, strokeColor or model set.
      if ((dirtyFlags & 0x13L) != 0) {

        if (ViewModel != null) {
          // read ViewModel::strokeColor
          viewModelStrokeColor = ViewModel.getStrokeColor();
        }
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {

      ColorBindingAdapter.setStrokeColor(this.mboundView0, viewModelStrokeColor);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      // The one radius value feeds both the circle's double radius and the square size applied
      // through ScrollNavigateView.
      this.mboundView1.setCircleDoubleRadius(viewModelRadius);
      ScrollNavigateView.setSquareSize(this.mboundView1, viewModelRadius);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.mboundView1.setFillColor(viewModelFillColor);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id accepted; any other returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

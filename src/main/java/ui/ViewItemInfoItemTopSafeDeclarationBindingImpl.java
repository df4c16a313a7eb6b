/*
 * Binds an ItemInfoTopViewModel to the two LinearLayout panes so that a click on leftPane calls
 * the model's onReviewClicked. setViewModel and setVariable store the model and set dirty bit 0x1,
 * and invalidateAll sets the full-refresh bit 0x2. executeBindings later uses both bits to attach
 * or clear the click listener. The dirty flags are shared by these callers and are read and reset
 * under the object lock.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopSafeDeclarationBindingImpl extends DualPaneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final SimpleFrameBinding mboundView2color;

  // listeners
  private OnClickListenerImpl mViewModelMethodClick;

  // runtime
  private long mDirtyFlags = -1L;

  public ViewItemInfoItemTopSafeDeclarationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views from root into the bindings array. Slot 2 holds the
    // included frame that the private constructor wraps.
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewItemInfoItemTopSafeDeclarationBindingImpl(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
    // Slot 1 becomes leftPane and slot 0 becomes rightPane. One local field holds the view
    // model.
    super(bindingComponent, root, 1
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[0]
    );
    this.leftPane.setTag(null);
    this.rightPane.setTag(null);
    // The included frame is optional: when bindings[2] is absent, mboundView2color stays null.
    this.mboundView2color = bindings[2] != null ? SimpleFrameBinding.bind((View) bindings[2]) : null;
    setRootTag(root);
    // The field starts at -1, and invalidateAll narrows it to the full bit 0x2, so the first
    // executeBindings pass sets the listener.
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the view model registered by setViewModel. updateRegistration is only called
        // with slot 0 here, so other ids fall through to false.
        return onChangeViewModel((ItemInfoTopViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ItemInfoTopViewModel ViewModel, int fieldId) {
    // Only a whole-object change (BR._all) marks the model dirty. Single-property notifications
    // return false because no bound value reads a property.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ItemInfoTopViewModel ViewModel) {
    // Registering slot 0 first moves change listening to the new model before the field is
    // replaced.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 1;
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
    ItemInfoTopViewModel ViewModel = viewModel;
    OnClickListenerImpl ViewModelMethodClickAndroidViewViewOnClickListener = null;

    // Mask 0x3 is the model bit 0x1 or the full bit 0x2. With a null model the listener stays
    // null, and setOnClickListener(null) below removes any earlier handler.
    if ((dirtyFlags & 0x3) != 0) {

      if (ViewModel != null) {

        // One listener object is reused across passes and re-pointed at the current model.
        ViewModelMethodClickAndroidViewViewOnClickListener = (mViewModelMethodClick == null) ? (mViewModelMethodClick = new OnClickListenerImpl()) : mViewModelMethodClick;
        ViewModelMethodClickAndroidViewViewOnClickListener = ViewModelMethodClickAndroidViewViewOnClickListener.setViewModel(ViewModel);
      }
    }
    if ((dirtyFlags & 0x3) != 0) {

      this.leftPane.setOnClickListener(ViewModelMethodClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener{
    private ItemInfoTopViewModel value;
    public OnClickListenerImpl setViewModel(ItemInfoTopViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // value is non-null whenever this binding has attached the listener, because setViewModel
      // returns null for a null model.
      this.value.onReviewClicked(arg0);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves variableSet false, so callers can tell the id was not
        // handled.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

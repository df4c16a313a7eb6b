/*
 * Binds a banner whose only data-driven behaviour is the click listener on its ConstraintLayout,
 * which forwards taps to the view model's onBuyClicked. setViewModel observes the model as local
 * field 0 and sets bit 0x1, while invalidateAll sets 0x2. executeBindings rebuilds the listener
 * whenever either bit is set. The three id-mapped views are handed to the superclass and not
 * touched here.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;
import binding.BR;

public class ViewItemInfoItemTopBnplBannerBindingImpl extends BnplBannerBinding {
  /**
   * No included layouts. sViewsWithIds maps the logo, text and info button ids to slots 2, 3 and 4
   * of the five-slot array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.atobarai_payid_logo, 2);
    sViewsWithIds.put(R.id.bnpl_text, 3);
    sViewsWithIds.put(R.id.bnpl_info, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView1;

  // listeners
  private OnClickListenerImpl mViewModelMethodClick;

  // runtime
  private long mDirtyFlags = -1L;

  public ViewItemInfoItemTopBnplBannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewItemInfoItemTopBnplBannerBindingImpl(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    // One observed local field: slot 0 is the view model registered in setViewModel.
    super(bindingComponent, root, 1
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageButton) bindings[4]
      , (AppCompatTextView) bindings[3]
    );
    // Slot 1 holds the ConstraintLayout that gets the click listener; slot 0 is the root
    // FrameLayout.
    this.mboundView0 = (ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[0];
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
      // 2 is the full-invalidation bit; it replaces any earlier bits.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ItemInfoTopViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Only a whole-object notification sets 0x1; individual property changes of the model never
   * rebind this banner.
   */
  private boolean onChangeViewModel(ItemInfoTopViewModel ViewModel, int fieldId) {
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
    // Stays null when the model is null, so the click listener is cleared rather than left
    // pointing at an old model.
    OnClickListenerImpl ViewModelMethodClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3) != 0) {

      if (ViewModel != null) {
        // A single listener instance is created lazily and reused across passes; only the model it
        // targets is swapped.
        ViewModelMethodClickAndroidViewViewOnClickListener = (mViewModelMethodClick == null) ? (mViewModelMethodClick = new OnClickListenerImpl()) : mViewModelMethodClick;
        ViewModelMethodClickAndroidViewViewOnClickListener = ViewModelMethodClickAndroidViewViewOnClickListener.setViewModel(ViewModel);
      }
    }
    if ((dirtyFlags & 0x3) != 0) {

      this.mboundView0.setOnClickListener(ViewModelMethodClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener{
    private ItemInfoTopViewModel value;
    /**
     * Returns null for a null model so the caller installs no listener at all.
     */
    public OnClickListenerImpl setViewModel(ItemInfoTopViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Calls the model stored at the last binding pass.
      this.value.onBuyClicked(arg0);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds an SNS icon button, made of an image and a text label in a ConstraintLayout, to a Profile.
 * The image URL goes to the icon through ImageBinder and the name goes to the label. Setting the
 * profile marks a flag and requests a rebind, and executeBindings reads both values in one pass
 * and writes them together. The Profile itself is not observed, so changes inside it appear only
 * after setViewModel is called again or the binding is invalidated.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.view.Profile;

public class BtnSnsIconBindingImpl extends BtnSnsIconBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * 0x1 marks a newly set Profile and 0x2 a full invalidation. The 0x3 mask in executeBindings
   * reacts to either one.
   */
  private long mDirtyFlags = -1L;

  public BtnSnsIconBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BtnSnsIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // All three views come from tagged layout slots, and their tags are cleared once captured.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[2]);
    this.icon.setTag(null);
    this.container.setTag(null);
    this.label.setTag(null);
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
      // This sets only 0x2, which still passes the 0x3 check, so the first pass writes both views.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(Profile viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear about the new variable at once; the views change only when
    // the deferred rebind runs.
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
    Profile viewModel = mViewModel;
    // Both locals start null, so a null Profile passes null to both adapters below.
    java.lang.String nicknameViewModelGetNameViewModelTokushimaTextBase = null;
    java.lang.String viewModelImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.imageUrl
        viewModelImageUrl = viewModel.getImageUrl();
        nicknameViewModelGetNameViewModelTokushimaTextBase = viewModel.getName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // There is no separate bit per value, so either dirty bit rewrites both the image and the
      // text.
      ImageBinder.loadImageIfNotEmpty(this.icon, viewModelImageUrl);
      TextViewBindingAdapter.setText(this.label, nicknameViewModelGetNameViewModelTokushimaTextBase);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and other ids return false. A value that is not a Profile
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Shows a message icon whose drawable depends on a boolean observable from the view model, and
 * routes clicks on layoutMain to the view model's onMessageClicked. Setters and observer callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * re-registers slot 0 on the boolean returned by the current view model, and picks the drawable.
 * It re-wires the click listener only when the view model itself changed or everything was
 * invalidated. One MessageClickListener instance is created lazily and reused across rebinds.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.item.ItemInfoTopViewModel;

/**
 * Binds an ItemInfoTopViewModel to the message icon and to the click target layoutMain. The icon follows
 * the view model's getIsUsingMessageApp flag.
 */
public class ViewItemInfoItemTopMessageBindingImpl extends LinearItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Binding of the included layout at bindings[3], or null when that view is absent.
   */
  private final SimpleFrameBinding includedBinding;

  @NonNull
  private final ImageView iconView;
  /**
   * Created on the first bind with a non-null view model and kept, so later rebinds only swap the
   * view model it points at.
   */
  private MessageClickListener mOnClickListener;

  // 0x1: enabled flag changed, 0x2: view model changed, 0x4: rebind everything
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewItemInfoItemTopMessageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // With no includes and no id map, every one of the 4 slots is filled from the layout's own
    // binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewItemInfoItemTopMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed slots: 0 for the boolean and 1 for the view model.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    Object included = bindings[3];
    this.includedBinding = included != null ? SimpleFrameBinding.bind((View) included) : null;
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.layoutMain.setTag(null);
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
        // 0x4 lies inside both the 0x7 and the 0x6 masks in executeBindings, so a full
        // invalidation redraws the icon and resets the listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private boolean onChangeViewModel(ItemInfoTopViewModel ViewModel, int fieldId) {
    // Only whole-object notifications mark the view model dirty. Specific property ids return
    // false.
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
    switch (fieldId) {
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
        return onChangeEnabled((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((ItemInfoTopViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setItemViewModel(@Nullable ItemInfoTopViewModel ViewModel) {
    // Registering slot 1 lets onChangeViewModel set bit 0x2 when the view model reports a change.
    // Passing null drops the previous registration.
    updateRegistration(1, ViewModel);
    this.itemViewModel = ViewModel;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags under one lock keeps changes made during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean Enabled = null;
    Drawable iconDrawable = null;
    int iconResId = 0;
    ItemInfoTopViewModel ViewModel = this.itemViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (ViewModel != null) {
          // The boolean is fetched on every pass, because a replaced view model brings its own
          // observable.
          Enabled = ViewModel.getIsUsingMessageApp();
        }
        // This also runs with null, which unregisters the old boolean once no view model is bound.
        updateRegistration(0, Enabled);

        // A null view model or a null observable counts as false, which gives the disabled icon.
        boolean b = false;
        if (Enabled != null) {
          b = Enabled.get();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(b) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

      if (b) {
        iconResId = R.drawable.ic_message_green;
      } else {
        iconResId = R.drawable.ic_message_disable;
      }

      // The drawable is resolved through AppCompatResources using the icon's own context.
      iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), iconResId);
    }
      MessageClickListener clickListener = null;
      // Mask 0x6 leaves out 0x1, so a flip of the boolean alone changes the icon but not the
      // listener. With a null view model the listener stays null, and setOnClickListener then
      // clears any old one.
      if (((dirtyFlags & 0x6) != 0) && (ViewModel != null)) {
        clickListener = (mOnClickListener == null) ? (mOnClickListener = new MessageClickListener()) : mOnClickListener;
        // For a non-null view model, setViewModel returns the same instance, so clickListener
        // stays the cached object.
        clickListener = clickListener.setViewModel(ViewModel);
      }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
    }
    if ((dirtyFlags & 0x6) != 0) {
      this.layoutMain.setOnClickListener(clickListener);
    }
  }
  // Listener Stub Implementations
  public static class MessageClickListener implements android.view.View.OnClickListener{
    private ItemInfoTopViewModel viewModel;
    public MessageClickListener setViewModel(@Nullable ItemInfoTopViewModel ViewModel) {
      this.viewModel = ViewModel;
      // Returning null for a null view model lets the caller pass the result straight to
      // setOnClickListener to clear the handler.
      return (ViewModel == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.viewModel.onMessageClicked(view);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds a CouponNewsItem held in viewData to a card with one image, title and body texts, and a
 * click handler on the root frame. Two observable slots feed onFieldChange: slot 0 is the
 * gridImage field of viewData and slot 1 is viewData itself. Each change sets a bit in
 * mDirtyFlags, and setViewData and invalidateAll also set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, computes only the values whose bits
 * are set, and applies each one to its view under the same mask.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ImageBinder;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;
import app.news.CouponNewsItem;

public class ViewNewsItemCouponBindingImpl extends ProfileItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;
  private ImageClickListener mOnClickListener;
  // 0x1: image, 0x2: view data, 0x4: title, 0x8: body, 0x10: image flag, 0x20: rebind everything
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Lets mapBindings find the view with id img_logo and place it at index 4, which the
    // constructor hands to the superclass.
    sViewsWithIds.put(R.id.img_logo, 4);
  }

  public ViewNewsItemCouponBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewNewsItemCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observable slots: 0 for gridImage and 1 for the viewData, the same numbering onFieldChange
    // switches on.
    super(bindingComponent, root, 2
        , (RoundImageView) bindings[4]
        , (DynamicImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.productImage.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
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
        // 0x20 alone passes every mask checked in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Each handled id sets one bit and returns true; any other id returns false, so no rebind is
   * requested.
   */
  private boolean onChangeViewModel(CouponNewsItem ViewModel, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case BR.title: {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case BR.body: {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case BR.hasImageFlag: {
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case BR.gridImage: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeImage(ObservableField<ImageUrlData> Image, int fieldId) {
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
        return onChangeImage((ObservableField<ImageUrlData>) object, fieldId);
      case 1 :
        return onChangeViewModel((CouponNewsItem) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewData(@Nullable CouponNewsItem ViewModel) {
    // Moves slot 1's listener to the new viewData; null removes it, and the next bind passes null
    // or hidden values to every view.
    updateRegistration(1, ViewModel);
    this.viewData = ViewModel;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title;
    String body;
    int imageVisibility = 0;
    ImageUrlData image;
    CouponNewsItem ViewModel = this.viewData;
    ImageClickListener clickListener;

    if ((dirtyFlags & 0x3fL) != 0) {
      // One listener is created and then reused. When viewData is null, clickListener is null,
      // which clears the root's click listener below.
      if (((dirtyFlags & 0x22L) != 0) && (ViewModel != null)) {
        clickListener = (mOnClickListener == null) ? (mOnClickListener = new ImageClickListener()) : mOnClickListener;
        clickListener = clickListener.setViewModel(ViewModel);
      } else {
        clickListener = null;
      }

      if (((dirtyFlags & 0x2aL) != 0) && (ViewModel != null)) {
        body = ViewModel.getBody();
      } else {
        body = null;
      }

      // Example: a hasImageFlag change sets 0x10; 0x32 matches, so the flag is read again and
      // productImage is set to VISIBLE or GONE. A null viewData gives GONE.
      long visibilityFlags = dirtyFlags & 0x32L;
      if (visibilityFlags != 0) {
        boolean hasImageFlag;
        if (ViewModel != null) {
          hasImageFlag = ViewModel.hasImageFlag();
        } else {
          hasImageFlag = false;
        }
        if (visibilityFlags != 0) {
          if (hasImageFlag) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }
        imageVisibility = (hasImageFlag) ? View.VISIBLE : View.GONE;
      } else {
        imageVisibility = 0;
      }

      // gridImage is read as a field and registered again in slot 0, so later changes to its value
      // reach onChangeImage.
      if ((dirtyFlags & 0x23L) != 0) {
        ObservableField<ImageUrlData> gridImage;
        if (ViewModel != null) {
          gridImage = ViewModel.gridImage;
        } else {
          gridImage = null;
        }
        updateRegistration(0, gridImage);
        if (gridImage != null) {
          image = gridImage.get();
        } else {
          image = null;
        }
      } else {
        image = null;
      }

      if (((dirtyFlags & 0x26L) != 0) && (ViewModel != null)) {
        title = ViewModel.getTitle();
      } else {
        title = null;
      }
    } else {
      // Nothing is dirty. These assignments only satisfy definite assignment, and no view is
      // written below, because every mask shares its bits with 0x3f.
      title = null;
      clickListener = null;
      image = null;
      body = null;
    }
    // Each view is written under the mask used to compute its value, so values that were skipped
    // are never applied.
    if ((dirtyFlags & 0x32L) != 0) {
      this.productImage.setVisibility(imageVisibility);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      ImageBinder.loadImageSimple(this.productImage, image);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x26L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, title);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      TextViewBindingAdapter.setText(this.priceText, body);
    }
  }
  // Listener Stub Implementations
    public static class ImageClickListener implements android.view.View.OnClickListener{
        private CouponNewsItem viewModel;
        /**
         * Returns null for a null view model, so the caller sets no listener; onClick has no null
         * check and relies on this.
         */
        public ImageClickListener setViewModel(@Nullable CouponNewsItem ViewModel) {
            this.viewModel = ViewModel;
            return (ViewModel != null) ? this : null;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((CouponNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds the ImageItem in mThumbnailData to a SquareImageView and to the click state of its
 * FrameLayout container. Two observable slots feed onFieldChange: slot 1 for the item and slot 0
 * for the item's image field, which executeBindings registers each time it reads it.
 * executeBindings snapshots and clears the bits. It then reloads the image through
 * ImageBinder.loadImageResizing under one mask and rebuilds the click listener and clickable flag
 * under another. A container click is forwarded to the item's onClick.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.couponlist.ImageItem;
import adapters.ImageBinder;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.SquareImageView;

/**
 * Binds an ImageItem to a square thumbnail and a clickable container. Bits in mDirtyFlags: 0x1 thumbnail
 * field changed, 0x2 view model replaced, 0x4 itemId changed, 0x8 full rebind. During a pass 0x20
 * or 0x10 records whether itemId was null or not.
 */
public class ViewSquareItemImageBindingImpl extends ThumbnailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout container;
  /**
   * One listener instance is cached across passes, and only its delegate item changes.
   */
  private ImageClickListener mViewModelOnClickListener;
  // bit set of pending changes
  private long mDirtyFlags = -1;

  public ViewSquareItemImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The root maps into 2 slots: index 0 is the container and index 1 is the thumbnail.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewSquareItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots that onFieldChange routes.
    super(bindingComponent, root, 2,
        (SquareImageView) bindings[1]);
    thumbnail.setTag(null);
    container = (FrameLayout) bindings[0];
    container.setTag(null);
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
      // Assigning 0x8 drops any other pending bits. 0x8 lies in both the 0xb and 0xe masks, so the
      // next pass reloads the image and rebuilds the click state.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is registered in executeBindings with the item's image field, which is what this
        // cast expects.
        return onChangeImageUrlData((ObservableField<ImageUrlData>) object, fieldId);
      case 1 :
        return onChangeViewModel((ImageItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeImageUrlData(ObservableField<ImageUrlData> ImageUrlData, int fieldId) {
    // Only a BR._all notification from the image field counts, and it sets 0x1 so that only the
    // thumbnail is reloaded.
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ImageItem ViewModel, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == app.BR.itemId) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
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
    ObservableField<ImageUrlData> imageUrlData = null;
    ImageUrlData imageUrlDataImageUrlData = null;
    ImageItem viewModel = mThumbnailData;
    java.lang.String viewModelItemId = null;
    ImageClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
    boolean viewModelItemIdJavaLangObjectNull = false;

    // 0xf is all four change bits, and with none of them set the pass writes nothing.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xeL) != 0) {

        // A null view model leaves itemId null, so the container ends up not clickable.
        if (viewModel != null) {
          // read viewModel.itemId
          viewModelItemId = viewModel.getItemId();
        }

        if (viewModelItemId == null) {
          viewModelItemIdJavaLangObjectNull = true;
        } else {
          viewModelItemIdJavaLangObjectNull = false;
        }
        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelItemIdJavaLangObjectNull) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
        // For a non-null model, setDelegate hands back the same cached listener instance on every
        // pass.
        if (viewModel != null) {
          // read viewModel::onClick
          viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new ImageClickListener()) : mViewModelOnClickListener).setDelegate(viewModel));
        }
      }
    }
    // 0xb covers the thumbnail field (0x1), a view model change (0x2) and a full rebind (0x8). An
    // itemId change alone (0x4) does not reload the thumbnail.
    if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.image
          imageUrlData = viewModel.image;
        }
        // Registering slot 0 on each pass makes it follow the current item's image field after the
        // item is replaced.
        updateRegistration(0, imageUrlData);

        if (imageUrlData != null) {
          // read viewModel.image.get()
          imageUrlDataImageUrlData = imageUrlData.get();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        ImageBinder.loadImageResizing(this.thumbnail, imageUrlDataImageUrlData);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // The third argument is the clickable flag, so an item whose itemId is null gets the
        // listener but the container is not clickable.
        ViewBindingAdapter.setOnClick(this.container, viewModelOnClickAndroidViewViewOnClickListener, !viewModelItemIdJavaLangObjectNull);
    }
  }
  public static class ImageClickListener implements View.OnClickListener {
    private ImageItem value;
    @Override
    public void onClick(View arg0) {
      // Forwards the click, with the clicked view, to the delegate item's onClick.
      this.value.onClick(arg0);
    }
    public ImageClickListener setDelegate(ImageItem value) {
      this.value = value;
      // Returning null for a null item lets the result go straight to setOnClick as "no listener".
      return value == null ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns false, so no variable can be set on this binding through setVariable.
        return false;
    }
}

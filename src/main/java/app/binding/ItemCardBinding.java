/*
 * Binds a shop item card layout to a ShopItemViewModel and a checked flag. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views whose masks match. Observed objects
 * sit in six local slots, 0 to 5, and onFieldChange maps each slot back to the bit it owns. Two
 * reusable click listeners forward button clicks to the current view model. Construction maps the
 * twelve layout views, clears their tags and calls invalidateAll, so the first pass binds
 * everything.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import in.thebase.base.models.ImageUrlData;
import in.thebase.base.start.R;
import in.thebase.base.view.widget.SquareImageView;

import adapters.ImageBinder;
import binding.BindingIds;
import app.generated.ShopItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCardBinding extends ItemBindingBase {
  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the three card ids to binding array slots 9 to 11, which the private constructor casts to
   * firstCard, secondCard and thirdCard; the remaining slots 0 to 8 are filled by mapBindings from
   * the layout.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.item1_image, 9);
    viewIdMap.put(R.id.item2_image, 10);
    viewIdMap.put(R.id.item3_image, 11);
  }

  // views
  @NonNull
  private final CardView rootCard;

  @NonNull
  private final SquareImageView firstImage;

  @NonNull
  private final SquareImageView secondImage;

  @NonNull
  private final SquareImageView thirdImage;

  /**
   * Created lazily in executeBindings and reused on later passes; only its view model reference
   * changes.
   */
  private ItemCardBinding.PrimaryClickListener primaryClickListener;

  private ItemCardBinding.SecondaryClickListener secondaryClickListener;

  // Dirty bits: 0x1 following, 0x2 item image 3, 0x4 shop image, 0x8 item image 1,
  // 0x10 item image 2, 0x20 view model, 0x40 checked, 0x80 invalidate all
  private long mDirtyFlags = -1L;

  /**
   * Maps 12 views from root into an array whose indices the private constructor relies on, so a
   * change to the layout's view count must change 12 here and the indices below.
   */
  public ItemCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }

  /**
   * Marks only the view-model bit when the whole view model reports a change; a notification for
   * any other field id returns false and sets nothing. With 0x20 set, every 0xa0-based mask in
   * executeBindings matches, so all view-model-driven views are refreshed.
   */
  private boolean onViewModelChanged(final ShopItemViewModel ViewModel,
      final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << 5;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 0 callback: it sets 0x1, which only the 0xa1 mask reads, so just the two button
   * visibilities are recomputed.
   */
  private boolean onVisibleChanged(final ObservableBoolean ViewModelFollowing,
      final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << 0;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 3 callback; the 0x8 bit triggers a reload of firstImage only.
   */
  private boolean onFirstImageChanged(final ObservableField<ImageUrlData> field,
      final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << 3;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 4 callback; the 0x10 bit triggers a reload of secondImage only.
   */
  private boolean onSecondImageChanged(final ObservableField<ImageUrlData> field,
      final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << 4;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 1 callback; the 0x2 bit triggers a reload of thirdImage only.
   */
  private boolean onThirdImageChanged(final ObservableField<ImageUrlData> field,
      final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << 1;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 2 callback; the 0x4 bit triggers a reload of mainImage only.
   */
  private boolean onMainImageChanged(final ObservableField<ImageUrlData> field,
      final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << 2;
      }
      return true;
    }
    return false;
  }

  /**
   * Any bit left over, including the initial -1, means a pass is still owed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  /**
   * Replacing instead of OR-ing is enough, because 0x80 is part of every mask tested in
   * executeBindings(). The next pass therefore rebinds everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * These slot numbers must match the first argument given to updateRegistration for the same
   * object in executeBindings() and setViewModel. Slot 5 is the view model itself.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
          return onVisibleChanged((ObservableBoolean) object, fieldId);
          case 1 :
        return onThirdImageChanged((ObservableField<ImageUrlData>) object, fieldId);
      case 2 :
          return onMainImageChanged((ObservableField<ImageUrlData>) object, fieldId);
      case 3 :
        return onFirstImageChanged((ObservableField<ImageUrlData>) object, fieldId);
        case 4 :
        return onSecondImageChanged((ObservableField<ImageUrlData>) object, fieldId);
        case 5 :
          return onViewModelChanged((ShopItemViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setChecked(final Boolean Checked) {
    // Stores the value before setting 0x40, so the pass reads the new value. 0x40 alone matches
    // only the 0xc0 mask, so it changes buttonContainer visibility and leaves the view-model views
    // untouched.
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BindingIds.checked);
    super.requestRebind();
  }
  @Override
  public void setViewModel(final ShopItemViewModel ViewModel) {
    // Re-registers slot 5 first, so change notifications from the previous view model stop marking
    // this binding and those from the new one start. Setting 0x20 then makes every view-model mask
    // match, which refreshes the buttons, the title, the listeners and all four images.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the dirty bits under the lock, so a setter or field callback that runs
    // during this pass sets bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each variable once, so the whole pass works from one consistent snapshot.
    java.lang.Boolean Checked = mChecked;
    ShopItemViewModel ViewModel = mViewModel;
      int ViewModelFollowingViewINVISIBLEViewVISIBLE = 0;
      int ViewModelFollowingViewVISIBLEViewINVISIBLE = 0;
      ObservableBoolean ViewModelFollowing = null;
      boolean ViewModelFollowingBoolean = false;
      boolean boolean1 = false;
      int CheckedViewVISIBLEViewGONE = 0;
      String ViewModelShopName = null;
      ItemCardBinding.PrimaryClickListener ViewModelPrimaryClick = null;
      ItemCardBinding.SecondaryClickListener ViewModelSecondaryClick = null;
      ObservableField<ImageUrlData> ViewModelItemImage3 = null;
      ImageUrlData ViewModelItemImage3Value = null;
      ObservableField<ImageUrlData> ViewModelShopImage = null;
      ImageUrlData ViewModelShopImageValue = null;
      ObservableField<ImageUrlData> ViewModelItemImage1 = null;
      ImageUrlData ViewModelItemImage1Value = null;
      ObservableField<ImageUrlData> ViewModelItemImage2 = null;
      ImageUrlData ViewModelItemImage2Value = null;
    // 0xc0 is checked or invalidate-all. Example: after only setChecked(true), dirtyFlags is 0x40;
    // 0x40 & 0xc0 is non-zero so this block runs, while 0x40 & 0xbf is zero so the view-model
    // block is skipped.
    if ((dirtyFlags & 0xc0L) != 0) {
          // safeUnbox turns a null Checked into false, so a null value hides buttonContainer with
          // GONE.
          boolean1 = ViewDataBinding.safeUnbox(Checked);
      if((dirtyFlags & 0xc0L) != 0) {
          if(boolean1) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
      }
          CheckedViewVISIBLEViewGONE = ((boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0xbf is every bit except checked: invalidate-all, the view model, or any observed field.
    if ((dirtyFlags & 0xbfL) != 0) {
          if ((dirtyFlags & 0xa1L) != 0) {
                    // Fetches the following flag and registers it in slot 0; with a null view
                    // model it registers null, which drops any earlier observation, and the flag
                    // reads as false.
                    ViewModelFollowing = (ViewModel) != (null) ? ViewModel.getFollowing() : null;
                    updateRegistration(0, ViewModelFollowing);
                    ViewModelFollowingBoolean = (ViewModelFollowing) != (null) ? ViewModelFollowing.get() : false;
                    if((dirtyFlags & 0xa1L) != 0) {
                      if(ViewModelFollowingBoolean) {
                          dirtyFlags |= 0x2800L;
                      } else {
                          dirtyFlags |= 0x1400L;
                      }
                    }
                    // Following true makes primaryButton, whose click calls onFollowClick,
                    // INVISIBLE and secondaryButton, whose click calls onUnfollowClick, VISIBLE;
                    // false flips both. INVISIBLE keeps each button's space, unlike GONE.
                    ViewModelFollowingViewINVISIBLEViewVISIBLE = ((ViewModelFollowingBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    ViewModelFollowingViewVISIBLEViewINVISIBLE = ((ViewModelFollowingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
          }
      // Listeners and the shop name are read only for a non-null view model; otherwise they stay
      // null, which clears both click listeners and the title text below.
      if ((dirtyFlags & 0xa0L) != 0) {
        if (ViewModel != null) {
              if (secondaryClickListener == null) {
                  secondaryClickListener = new ItemCardBinding.SecondaryClickListener();
              }
          // For a non-null model setViewModel returns the listener itself, so the same instance is
          // set on the button on every pass.
          ViewModelSecondaryClick = secondaryClickListener.setViewModel(ViewModel);


              if (primaryClickListener == null) {
                  primaryClickListener = new ItemCardBinding.PrimaryClickListener();
              }
          ViewModelPrimaryClick = primaryClickListener.setViewModel(ViewModel);
              ViewModelShopName = ViewModel.getShopName();
        }
      }
      // Each image block re-reads its field from the view model, re-registers it in its slot so
      // later set() calls mark its bit, then takes the current value; a null field or view model
      // leaves the value null.
      if ((dirtyFlags & 0xa2L) != 0) {
        if (ViewModel != null) {
              ViewModelItemImage3 = ViewModel.getItemImage3();
        }
              updateRegistration(1, ViewModelItemImage3);
              if (ViewModelItemImage3 != null) {
                  ViewModelItemImage3Value = ViewModelItemImage3.get();
              }
      }
      if ((dirtyFlags & 0xa4L) != 0) {
        if (ViewModel != null) {
              ViewModelShopImage = ViewModel.getShopImage();
        }
              updateRegistration(2, ViewModelShopImage);
              if (ViewModelShopImage != null) {
                  ViewModelShopImageValue = ViewModelShopImage.get();
              }
      }
      if ((dirtyFlags & 0xa8L) != 0) {
        if (ViewModel != null) {
              ViewModelItemImage1 = ViewModel.getItemImage1();
        }
              updateRegistration(3, ViewModelItemImage1);
              if (ViewModelItemImage1 != null) {
                  ViewModelItemImage1Value = ViewModelItemImage1.get();
              }
      }
      if ((dirtyFlags & 0xb0L) != 0) {
        if (ViewModel != null) {
              ViewModelItemImage2 = ViewModel.getItemImage2();
        }
              updateRegistration(4, ViewModelItemImage2);
              if (ViewModelItemImage2 != null) {
                  ViewModelItemImage2Value = ViewModelItemImage2.get();
              }
      }
    }
    // View updates come last, each gated by the same mask used to compute its value, so a view is
    // touched only when its inputs may have changed.
    if ((dirtyFlags & 0xa1L) != 0) {
          primaryButton.setVisibility(ViewModelFollowingViewINVISIBLEViewVISIBLE);
          secondaryButton.setVisibility(ViewModelFollowingViewVISIBLEViewINVISIBLE);
    }
      if ((dirtyFlags & 0xa0L) != 0) {
          primaryButton.setOnClickListener(ViewModelPrimaryClick);
          secondaryButton.setOnClickListener(ViewModelSecondaryClick);
          TextViewBindingAdapter.setText(titleText, ViewModelShopName);
      }
      if ((dirtyFlags & 0xc0L) != 0) {
          buttonContainer.setVisibility(CheckedViewVISIBLEViewGONE);
    }
      if ((dirtyFlags & 0xa8L) != 0) {
          // The three square images load from the three item image fields, and mainImage from the
          // shop image.
          ImageBinder.loadImageResizing(this.firstImage, ViewModelItemImage1Value);
      }
      if ((dirtyFlags & 0xb0L) != 0) {
          ImageBinder.loadImageResizing(this.secondImage, ViewModelItemImage2Value);
      }
      if ((dirtyFlags & 0xa2L) != 0) {
          ImageBinder.loadImageResizing(this.thirdImage, ViewModelItemImage3Value);
      }
      if ((dirtyFlags & 0xa4L) != 0) {
          ImageBinder.loadImageResizing(this.mainImage, ViewModelShopImageValue);
    }
  }
  // Listener Stub Implementations
  public static class PrimaryClickListener implements android.view.View.OnClickListener {
      /**
       * Holds the view model set during the last binding pass; onClick forwards to its
       * onFollowClick.
       */
      private ShopItemViewModel viewModel;
      public ItemCardBinding.PrimaryClickListener setViewModel(ShopItemViewModel viewModel) {
          this.viewModel = viewModel;
        // Returning null for a null model lets the caller pass the result straight to
        // setOnClickListener, which clears the listener.
        return viewModel == null ? null : this;
      }
    @Override
      public void onClick(android.view.View view) {

          this.viewModel.onFollowClick(view);
      }
  }
  /**
   * Same pattern as PrimaryClickListener, but forwards clicks on secondaryButton to
   * onUnfollowClick.
   */
  public static class SecondaryClickListener implements android.view.View.OnClickListener {
      private ShopItemViewModel viewModel;
      public ItemCardBinding.SecondaryClickListener setViewModel(ShopItemViewModel viewModel) {
          this.viewModel = viewModel;
        return viewModel == null ? null : this;
      }
    @Override
      public void onClick(android.view.View view) {

          this.viewModel.onUnfollowClick(view);
      }
  }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Local field count 6 matches slots 0 to 5 used by updateRegistration. Index pairing with
        // the layout: 0 root card, 1 main image, 2 title, 3 button container, 4 and 5 buttons, 6
        // to 8 square images, and 9 to 11 the cards from viewIdMap.
        super(bindingComponent, root, 6
      , (Button) bindings[4]
      , (Button) bindings[5]
      , (FrameLayout) bindings[3]
      , (CardView) bindings[9]
      , (CardView) bindings[10]
      , (CardView) bindings[11]
      , (ShapeableImageView) bindings[1]
      , (TextView) bindings[2]
      );
    // Clears the tag on every mapped view once it has been located.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.buttonContainer.setTag(null);
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    this.firstImage = (SquareImageView) bindings[6];
    this.firstImage.setTag(null);
    this.secondImage = (SquareImageView) bindings[7];
    this.secondImage.setTag(null);
    this.thirdImage = (SquareImageView) bindings[8];
    this.thirdImage.setTag(null);
    this.mainImage.setTag(null);
    this.titleText.setTag(null);
    // invalidateAll must stay last, after every view field is assigned, because it requests the
    // first full pass.
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to the matching typed setter and returns false for any other id; a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ShopItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Keeps a shop follow button in step with a FavoriteViewModel through Android data binding.
 * setModel or a change notification ORs a bit into dirtyFlags and requests a rebind;
 * executeBindings later takes the accumulated bits and recomputes only the affected button
 * properties. The model's followed flag chooses the button's text, text colour, background and
 * which of two cached click listeners, follow or unfollow, is installed, while its loading flag
 * sets visibility. Both observable flags are re-registered on the passes that read them, so their
 * later changes come back through onFieldChange.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.R;
import in.thebase.base.R;

import app.couponlist.FavoriteViewModel;
import binding.ResourceCodes;

public class ViewShopFollowButtonBindingImpl extends ButtonBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout container;

  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x8. Bit 0x1
   * marks the followed flag, 0x2 the model, 0x4 the loading flag and 0x8 a full rebind; higher
   * bits are only set on the local copy inside executeBindings.
   */
  private long dirtyFlags = -1L;

  /**
   * Created on first need and rebound to the current model on later passes rather than
   * reallocated.
   */
  private FollowClickListener followClickListener;

  private UnfollowClickListener unfollowClickListener;

  public ViewShopFollowButtonBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // mapBindings scans two views: index 0 is the root FrameLayout and index 1 the action button.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private ViewShopFollowButtonBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // 3 is the number of observable slots: executeBindings fills slot 0 with model.followed and
    // slot 2 with model.loading, and setModel fills slot 1 with the model.
    super(_bindingComponent, _root, 3, (Button) _bindings[1]);
    // Clearing the tags that mapBindings used to find these views leaves them free for other use.
    this.actionButton.setTag(null);
    this.container = (FrameLayout) _bindings[0];
    this.container.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  /**
   * Only the whole-object id (_all) marks the model bit; any other field id is ignored and
   * reported with false.
   */
  private boolean onShopChanged(FavoriteViewModel model, int fieldId) {
    if (fieldId == ResourceCodes._all) {
      synchronized (this) {
        dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 2 holds model.loading, so a change here sets 0x4, which only feeds the visibility part of
   * executeBindings.
   */
  private boolean onFollowingChanged(ObservableBoolean model$following, int fieldId) {
    if (fieldId == ResourceCodes._all) {
      synchronized (this) {
        dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 0 holds model.followed, so a change here sets 0x1 and the text, colour, background and
   * listener are recomputed.
   */
  private boolean onFollowingStateChanged(ObservableBoolean followingState, int fieldId) {
    if (fieldId == ResourceCodes._all) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment replaces any pending bits with 0x8, which lies in both the 0xb and 0xe
      // masks, so every button property is recomputed.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onFollowingStateChanged((ObservableBoolean) object, fieldId);
      case 1:
        return onShopChanged((FavoriteViewModel) object, fieldId);
      case 2:
        return onFollowingChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setModel(FavoriteViewModel Model) {
    // Moves slot 1 to the new model so that its later changes are routed to onShopChanged.
    updateRegistration(1, Model);
    this.model = Model;
    synchronized (this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(ResourceCodes.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change arriving while bindings run
    // sets fresh bits and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean modelFollowed = false;
    int actionButtonTextColor = 0;
    String actionButtonTextColorModelFollowed = null;
    ObservableBoolean modelFollowing = null;
    Drawable actionButtonAndroidBackground = null;
    int actionButtonVisibility = 0;
    FavoriteViewModel model = this.model;
    ObservableBoolean modelLoading = null;
    boolean modelLoadingGet = false;
    android.view.View.OnClickListener modelOnClickFollowUnfollowClickListener = null;
    android.view.View.OnClickListener modelOnClickFollowFollowClickListener = null;

    if ((dirtyFlags & 0xf) != 0) {

      // 0xb means followed (0x1), model (0x2) or full rebind (0x8); the follow-dependent
      // properties rely on exactly these inputs.
      if ((dirtyFlags & 0xb) != 0) {

          if (model != null) {
            modelFollowing = model.followed;
          }
          // Re-registered on each such pass so slot 0 tracks the flag held by the current model;
          // with no model the flag reads as false.
          updateRegistration(0, modelFollowing);


          if (modelFollowing != null) {
            modelFollowed = modelFollowing.get();
          }
        // Records the chosen branch in extra bits; 0x10 (not followed) and 0x20 (followed) decide
        // below which click listener gets built. Example: followed true adds 0x20, 0x200, 0x800
        // and 0x2000.
        if ((dirtyFlags & 0xb) != 0) {
          if (modelFollowed) {
              dirtyFlags |= 0x2000L;
              dirtyFlags |= 0x800L;
              dirtyFlags |= 0x200L;
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x1000L;
              dirtyFlags |= 0x400L;
              dirtyFlags |= 0x100L;
              dirtyFlags |= 0x10L;
          }
        }


        // read model.following.get() ? @color/btn_shop_unfollow_text : @color/btn_shop_follow_text
        actionButtonTextColor = ViewDataBinding.getColorFromResource(actionButton, modelFollowed ? R.color.btn_shop_unfollow_text : R.color.btn_shop_follow_text);

        if (modelFollowed) {
          actionButtonTextColorModelFollowed = actionButton.getResources().getString(R.string.shop_follow_remove);
        } else {
          actionButtonTextColorModelFollowed = actionButton.getResources().getString(R.string.shop_follow_add);
        }

        // read model.following.get() ? @drawable/shop_unfollow_back : @drawable/shop_follow_back
        actionButtonAndroidBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButton.getContext(),
            modelFollowed ? R.drawable.shop_unfollow_back : R.drawable.shop_follow_back);
      }
      // 0xe means model (0x2), loading (0x4) or full rebind (0x8).
      if ((dirtyFlags & 0xe) != 0) {
          if (model != null) {
            modelLoading = model.loading;
          }
          updateRegistration(2, modelLoading);


          if (modelLoading != null) {
            modelLoadingGet = modelLoading.get();
          }


        // Records the loading branch as 0x80 or 0x40. The button then becomes VISIBLE while
        // loading is true and INVISIBLE, still taking its layout space, otherwise.
        if ((dirtyFlags & 0xe) != 0) {

            if (modelLoadingGet) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }


        // read model.loading ? View.VISIBLE : View.INVISIBLE
        actionButtonVisibility = modelLoadingGet ? View.VISIBLE : View.INVISIBLE;
      }
    }
    // Built only for a non-null model; otherwise the variable stays null and the button ends up
    // with no click handler.
    if ((dirtyFlags & 0x10) != 0) {

        if (model != null) {
          // read model::onClickFollow
          modelOnClickFollowFollowClickListener = (((followClickListener == null) ? (followClickListener = new FollowClickListener()) : followClickListener).bind(model));
        }
    }
    if ((dirtyFlags & 0x20) != 0) {

        if (model != null) {
          // read model::onClickUnfollow
          modelOnClickFollowUnfollowClickListener = (((unfollowClickListener == null) ? (unfollowClickListener = new UnfollowClickListener()) : unfollowClickListener).bind(model));
        }
    }

    // Chooses unfollow when followed and follow otherwise; the 0x10 or 0x20 bit set under the same
    // 0xb condition ensures the chosen variable was filled whenever a model exists.
    if ((dirtyFlags & 0xb) != 0) {

        // read (model.following.get()) ? (model::onClickUnfollow) : (model::onClickFollow)
        modelOnClickFollowFollowClickListener = (modelFollowed) ? (modelOnClickFollowUnfollowClickListener) : (modelOnClickFollowFollowClickListener);
    }
    if ((dirtyFlags & 0xb) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionButtonAndroidBackground);
      actionButton.setOnClickListener(modelOnClickFollowFollowClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonTextColorModelFollowed);
      actionButton.setTextColor(actionButtonTextColor);
    }
    // Visibility is written only on passes where the loading value was recomputed.
    if ((dirtyFlags & 0xe) != 0) {

      this.actionButton.setVisibility(actionButtonVisibility);
    }
  }

  /**
   * Forwards a click to onClickFollow of the model last passed to bind.
   */
  public static class FollowClickListener implements android.view.View.OnClickListener {

    private FavoriteViewModel shop;

    @Override
    public void onClick(View arg0) {
      this.shop.onClickFollow(arg0);
    }

    public FollowClickListener bind(FavoriteViewModel shop) {
      this.shop = shop;
      // Returning null for a null model makes the caller clear the click listener instead of
      // installing one with no target.
      return (shop == null) ? null : this;
    }
  }

  public static class UnfollowClickListener implements android.view.View.OnClickListener {

    private FavoriteViewModel shop;

    @Override
    public void onClick(View arg0) {
      this.shop.onClickUnfollow(arg0);
    }

    public UnfollowClickListener bind(FavoriteViewModel shop) {
      this.shop = shop;
      return (shop == null) ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds a follow/unfollow toggle to a FavoriteViewModel. setFollowData stores the model and
 * watches it in slot 1, and each rebind watches the model's followed ObservableBoolean in slot 0,
 * so a change to either sets a dirty bit and requests a rebind. executeBindings copies and clears
 * the dirty bits under the lock, reads the boolean, and uses it to pick the background, label,
 * text colour and click listener. Bit 0x1 means the boolean changed, 0x2 the model changed, and
 * 0x4 a full invalidation. The two listener objects are cached per binding and pointed at the
 * current model on each pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.FavoriteViewModel;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewFollowButtonToolbarBindingImpl extends FollowButtonToolbarBinding {

  /**
   * There are no included layouts and no views found by id, so all three views are located through
   * binding tags; each tag is cleared in the constructor once it has been mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout root;

  @NonNull
  private final FrameLayout followButton2;

  @NonNull
  private final TextView followText;

  /**
   * Created on the first pass that needs it and reused afterwards; withViewModel points it at the
   * current model.
   */
  private FollowClickListener followListener;

  private UnfollowClickListener unfollowListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1;

  public ViewFollowButtonToolbarBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewFollowButtonToolbarBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, 2);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.followButton2 = (android.widget.FrameLayout) bindings[1];
    this.followButton2.setTag(null);
    this.followText = (android.widget.TextView) bindings[2];
    this.followText.setTag(null);
    setRootTag(root);
    // Schedules the first bind, which sets every view from a null model until setFollowData is
    // called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x7 mask, so a full pass re-reads the model and rewrites all four
      // view properties.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private boolean onChangeViewModel(FavoriteViewModel ViewModel, int fieldId) {
    // Only a whole-object change (BR._all) marks the model dirty; any other field id returns false
    // and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFollowing(ObservableBoolean Following, int fieldId) {
    // Reached through slot 0, which executeBindings registers on viewModel.followed on each pass;
    // toggling the boolean sets bit 0x1, and returning true lets the caller request the rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls, 0 for the followed boolean and 1 for the
    // view model; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeFollowing((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((FavoriteViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setFollowData(FavoriteViewModel followData) {
    // Moves the slot-1 observer from the previous model to this one, so notifications from the new
    // object reach onChangeViewModel.
    updateRegistration(1, followData);
    // mFollowData is the inherited field that executeBindings reads as the view model.
    this.mFollowData = followData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.followData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a change that arrives while binding
      // sets fresh bits and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable followButton2Androidx_databinding_viewAddFollowFollowButtonDrawable = null;
    int followingFollowTxtColorAndroidColorWhiteAndroidColorGreyishBrown = 0;
    FavoriteViewModel viewModel = mFollowData;
    java.lang.String followingFollowTxtVMSelectAndroidStringShopBtnUnfollowAndroidStringShopBtnFollow = null;
    boolean following = false;
    androidx.databinding.ObservableBoolean viewModelFollowed = null;
    UnfollowClickListener viewModelOnClickUnfollowViewModelJavaLangObjectLangObAndroidViewView = null;
    FollowClickListener viewModelOnClickFollowViewModelJavaLangObjectLangObAndroidViewView = null;
    android.view.View.OnClickListener followViewModelOnClickUnfollowAndroidViewViewINDirectInvoke = null;

    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.followed
                viewModelFollowed = viewModel.followed;
            }
        // Re-registered on every pass so the observer follows a replaced model or followed field;
        // a null value removes the earlier registration.
        updateRegistration(0, viewModelFollowed);


        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelFollowed != null) {
                // read viewModel.followed.following
                following = viewModelFollowed.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                // 0x550 contains bit 0x10 and 0x2a8 contains bit 0x8, so following = true enables
                // the unfollow-listener block below and following = false enables the
                // follow-listener block.
                if(following) {
                        dirtyFlags |= 0x550L;
                }
                else {
                        dirtyFlags |= 0x2a8L;
                }
            }


                // read viewModel.followed.following ? @color/greyish_brown : @color/white
                followingFollowTxtColorAndroidColorWhiteAndroidColorGreyishBrown = ViewDataBinding.getColorFromResource(followText, following ? R.color.greyish_brown : R.color.white);
                // read viewModel.followed.following ? @drawable/shop_unfollow_back : @drawable/shop_follow_back
                followButton2Androidx_databinding_viewAddFollowFollowButtonDrawable = AppCompatResources.getDrawable(followButton2.getContext(), following ? R.drawable.shop_unfollow_back : R.drawable.shop_follow_back);
                // read viewModel.followed.following ? @string/shop_btn_unfollow : @string/shop_btn_follow
                followingFollowTxtVMSelectAndroidStringShopBtnUnfollowAndroidStringShopBtnFollow = followText.getResources().getString(following ? R.string.shop_btn_unfollow : R.string.shop_btn_follow);
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {



        // Without a model no listener is built, and the button's click listener is set to null
        // further down.
        if (viewModel != null) {
            // read (viewModel::onClickFollow)
            if(followListener == null) {
                followListener = new FollowClickListener();
            }
            // withViewModel points the cached listener at the current model and returns the
            // listener.
            viewModelOnClickFollowViewModelJavaLangObjectLangObAndroidViewView = followListener.withViewModel(viewModel);
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {



        if (viewModel != null) {
            // read (viewModel::onClickUnfollow)
            if(unfollowListener == null) {
                unfollowListener = new UnfollowClickListener();
            }
            viewModelOnClickUnfollowViewModelJavaLangObjectLangObAndroidViewView = unfollowListener.withViewModel(viewModel);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x7L) != 0) {
            // The button performs the opposite of the current state: a followed item's button
            // unfollows, otherwise it follows.
            if(following) {
                    followViewModelOnClickUnfollowAndroidViewViewINDirectInvoke = viewModelOnClickUnfollowViewModelJavaLangObjectLangObAndroidViewView;
            }
            else {
                    followViewModelOnClickUnfollowAndroidViewViewINDirectInvoke = viewModelOnClickFollowViewModelJavaLangObjectLangObAndroidViewView;
            }
        }
    }
    // All four properties are written together whenever any of bits 0x1, 0x2 or 0x4 is set.
    if ((dirtyFlags & 0x7L) != 0) {

        ViewBindingAdapter.setBackground(this.followButton2, followButton2Androidx_databinding_viewAddFollowFollowButtonDrawable);
        this.followButton2.setOnClickListener(followViewModelOnClickUnfollowAndroidViewViewINDirectInvoke);
        TextViewBindingAdapter.setText(this.followText, followingFollowTxtVMSelectAndroidStringShopBtnUnfollowAndroidStringShopBtnFollow);
        this.followText.setTextColor(followingFollowTxtColorAndroidColorWhiteAndroidColorGreyishBrown);
    }
}
    // Listener Stub Implementations
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private FavoriteViewModel value;
        /**
         * Returns null for a null model, so the button gets no click listener instead of one
         * holding no model.
         */
        public FollowClickListener withViewModel(FavoriteViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFollow(arg0);
        }
    }
    public static class UnfollowClickListener implements android.view.View.OnClickListener{
        private FavoriteViewModel value;
        public UnfollowClickListener withViewModel(FavoriteViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUnfollow(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the followData variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.followData == variableId) {
            setFollowData((FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

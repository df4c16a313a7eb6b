/*
 * Binds a ShopFollowViewModel to a compact toggle: a FrameLayout whose background, click action
 * and visibility, and a label whose text and color, follow the model's followed and loading
 * observables. setViewModel registers the model in slot 2 and marks bit 0x4. Each pass of
 * executeBindings registers followed in slot 0 and loading in slot 1, so a change to either
 * returns through onFieldChange and sets its own bit (0x1 or 0x2); 0x8 means invalidate all. Masks
 * 0xd and 0xe split the pass, so followed-derived values and visibility refresh independently. Two
 * holder classes forward clicks to the model.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.couponlist.ShopFollowViewModel;
import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import in.thebase.base.R;

public class ViewFollowButtonMiniBindingImpl extends TypedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout followButton;
    @NonNull
    private final TextView followLabel;
    // listeners
    @Nullable
    private FollowClickListener followClickListenerHandler;
    /**
     * Created lazily in executeBindings and reused, like the holder above; each pass rebinds it to
     * the current model.
     */
    @Nullable
    private UnfollowClickListener unfollowClickListenerHandler;

    /**
     * All bits set, so the first pass computes every value; the low bits are 0x1 followed, 0x2
     * loading, 0x4 view model and 0x8 invalidate all.
     */
    private long mDirtyFlags = -1L;
    public ViewFollowButtonMiniBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }
    private ViewFollowButtonMiniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for followed, 1 for loading and 2 for the view model.
        super(bindingComponent, root, 3
        );
        // Index 0 is the root frame and index 1 the label, matching the two views passed to
        // mapBindings.
        this.followButton = (FrameLayout) bindings[0];
        this.followButton.setTag(null);
        this.followLabel = (TextView) bindings[1];
        this.followLabel.setTag(null);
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
            // 0x8 is inside both 0xd and 0xe, so a full invalidation reruns both halves of
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit, which later selects the section of executeBindings that
        // reruns.
        switch (localFieldId) {
            case 0 :
                return onChangeFollowState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFollowerState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((ShopFollowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowState(ObservableBoolean FollowState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowerState(ObservableBoolean FollowerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShopFollowViewModel ViewModel, int fieldId) {
        // Only a whole-object notification sets 0x4; a property-specific notification from the
        // model returns false and does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShopFollowViewModel ViewModel) {
        // Registering slot 2 with the new model drops observation of the previous one; the
        // followed and loading slots are re-pointed on the next pass.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so bits set while the views are being
            // updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ShopFollowViewModel mViewModel = this.mViewModel;
        ObservableBoolean viewModelFollowed = null;
        ObservableBoolean viewModelLoading = null;
        android.graphics.drawable.Drawable viewModelFollowedGetColorJavaLangInt = null;
        java.lang.String viewModelFollowedJavaLangStringFollowLabelAndroidStringShopBtnUnfollowShopBtnFollow = null;
        int viewModelFollowedGetColorJavaLangInt1 = 0;
        android.view.View.OnClickListener viewModelFollowedJavaLangBooleanFalseFollowClickListeneratAppCouponlistShopFollowViewModelViewModelAppCouponlistShopFollowViewModelViewModelUnfollowClickListeneratAppCouponlistShopFollowViewModelViewModel = null;
        boolean viewModelLoadingGet = false;
        android.view.View.OnClickListener unfollowClickListener = null;
        android.view.View.OnClickListener followClickListener = null;
        boolean javaLangBooleanFalse = false;
        int viewModelLoadingGetVISIBLEInvisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means followed, view model or invalidate all; a loading-only change (0x2) skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.followed
                        viewModelFollowed = mViewModel.getFollowed();
                    }
                    // Re-points slot 0 at the current followed observable; a null model passes
                    // null and stops followed notifications.
                    updateRegistration(0, viewModelFollowed);

                    // Without a model or observable, javaLangBooleanFalse stays false, so the
                    // not-followed background, text, color and listener are chosen.
                    if (viewModelFollowed != null) {
                        // read mViewModel.followed.get()
                        javaLangBooleanFalse = viewModelFollowed.get();
                    }
                    // read mViewModel.followed.get() ? R.drawable.shop_unfollow_back : R.drawable.shop_follow_back
                    viewModelFollowedGetColorJavaLangInt = ((javaLangBooleanFalse) ? (AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.shop_unfollow_back)) : (AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.shop_follow_back)));
                    if((dirtyFlags & 0xdL) != 0) {
                        if(javaLangBooleanFalse) {
                                // Of these bits, only 0x20 is tested later, where it makes the
                                // listener that calls onClickUnfollow get built.
                                dirtyFlags |= 0x2a20L;
                        }
                        else {
                                // Of these bits, only 0x10 is tested later, where it makes the
                                // listener that calls onClickFollow get built.
                                dirtyFlags |= 0x1510L;
                        }
                    }


                    // read mViewModel.followed.get() ? R.string.shop_btn_unfollow : R.string.shop_btn_follow
                    viewModelFollowedJavaLangStringFollowLabelAndroidStringShopBtnUnfollowShopBtnFollow = ((javaLangBooleanFalse) ? (this.followLabel.getResources().getString(R.string.shop_btn_unfollow)) : (this.followLabel.getResources().getString(R.string.shop_btn_follow)));
                    // read mViewModel.followed.get() ? R.color.greyish_brown : R.color.white
                    viewModelFollowedGetColorJavaLangInt1 = ((javaLangBooleanFalse) ? (getColorFromResource(followLabel, R.color.greyish_brown)) : (getColorFromResource(followLabel, R.color.white)));
            }

            // 0xe means loading, view model or invalidate all; a followed-only change (0x1) skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.loading
                        viewModelLoading = mViewModel.getLoading();
                    }
                    updateRegistration(1, viewModelLoading);

                    // Loading true gives INVISIBLE, which hides the button but keeps its space;
                    // false or no model gives VISIBLE.
                    if (viewModelLoading != null) {
                        // read mViewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read mViewModel.loading ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingGetVISIBLEInvisible = ((viewModelLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // 0x10 is set only when this pass found followed false; the holder stored here calls
        // onClickFollow, and with a null model the listener stays null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel::onClickFollow
                    unfollowClickListener = (((unfollowClickListenerHandler == null) ? (unfollowClickListenerHandler = new UnfollowClickListener()) : unfollowClickListenerHandler).setValue(mViewModel));
                }
        }
        // 0x20 is set only when followed is true; the holder stored here calls onClickUnfollow.
        if ((dirtyFlags & 0x20L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel::onClickUnfollow
                    followClickListener = (((followClickListenerHandler == null) ? (followClickListenerHandler = new FollowClickListener()) : followClickListenerHandler).setValue(mViewModel));
                }
        }
        // Example: followed true sets 0x20, builds followClickListener, and a click calls
        // onClickUnfollow; followed false uses unfollowClickListener, which calls onClickFollow.
        if ((dirtyFlags & 0xdL) != 0) {

                // read mViewModel.followed.get() ? mViewModel::onClickUnfollow : mViewModel::onClickFollow
                viewModelFollowedJavaLangBooleanFalseFollowClickListeneratAppCouponlistShopFollowViewModelViewModelAppCouponlistShopFollowViewModelViewModelUnfollowClickListeneratAppCouponlistShopFollowViewModelViewModel = ((javaLangBooleanFalse) ? (followClickListener) : (unfollowClickListener));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.followButton, viewModelFollowedGetColorJavaLangInt);
            // setValue returned null for a null model, so the click listener is removed rather
            // than left pointing at a stale model.
            this.followButton.setOnClickListener(viewModelFollowedJavaLangBooleanFalseFollowClickListeneratAppCouponlistShopFollowViewModelViewModelAppCouponlistShopFollowViewModelViewModelUnfollowClickListeneratAppCouponlistShopFollowViewModelViewModel);
            TextViewBindingAdapter.setText(this.followLabel, viewModelFollowedJavaLangStringFollowLabelAndroidStringShopBtnUnfollowShopBtnFollow);
            this.followLabel.setTextColor(viewModelFollowedGetColorJavaLangInt1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility depends only on loading, so a followed-only change leaves it as it was.
            this.followButton.setVisibility(viewModelLoadingGetVISIBLEInvisible);
        }
    }
    // Listener Stub Implementations
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private ShopFollowViewModel value;
        /**
         * Stores the model and returns null when it is null, so only a holder with a model is ever
         * attached.
         */
        public FollowClickListener setValue(ShopFollowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickUnfollow, the action used while the shop is followed.
            this.value.onClickUnfollow(arg0); 
        }
    }
    public static class UnfollowClickListener implements android.view.View.OnClickListener{
        private ShopFollowViewModel value;
        public UnfollowClickListener setValue(ShopFollowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickFollow, the action used while the shop is not followed.
            this.value.onClickFollow(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false without changing the binding.
        if (BR.viewModel == variableId) {
            setViewModel((ShopFollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

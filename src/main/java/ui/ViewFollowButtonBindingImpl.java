/*
 * Binds a ShopFollowViewModel to a pair of buttons so that the model's followed state picks which
 * button shows, and each button's click goes to the model. setViewModel registers the model in
 * observable slot 1 and marks it dirty. executeBindings then registers the model's followed
 * ObservableBoolean in slot 0, so a later change to it returns through onFieldChange. Dirty bits
 * decide what a pass refreshes: 1 is followed, 2 is the view model and 4 is invalidate all.
 * Listeners are rebound only for the last two, while visibility is refreshed for any of them.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.couponlist.ShopFollowViewModel;

public class ViewFollowButtonBindingImpl extends DialogButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * All bits set, so the first pass refreshes both listeners and visibility.
     */
    private long dirtyFlags = -1L;
    /**
     * Created on first need and kept, so later passes rebind the same objects to the current model
     * instead of allocating new ones.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;

    public ViewFollowButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the container at index 0 and the two buttons at 1 and 2, as the private
        // constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldIdMask) {
        // The slot index picks the dirty bit: slot 0 (followed) sets 1 and slot 1 (view model)
        // sets 2.
        switch (fieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldIdMask);
            case 1:
                return onPresenterChanged((ShopFollowViewModel) object, fieldIdMask);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean fields, int fieldIdMask) {
        // Only a whole-object notification marks dirty; a single-property notification returns
        // false and causes no rebind.
        if (fieldIdMask == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPresenterChanged(ShopFollowViewModel fields, int fieldIdMask) {
        if (fieldIdMask == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShopFollowViewModel Presenter) {
        // Registering slot 1 with the new model also drops the observation of the previous one;
        // null clears the slot.
        updateRegistration(1, Presenter);
        this.viewModel = Presenter;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCache = 0L;
        // The bits are read and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlagsCache = dirtyFlags;
            dirtyFlags = 0L;
        }
        ShopFollowViewModel shopFollowViewModel = viewModel;
        ObservableBoolean followedObservableGet = null;
        FirstClickListener vmFirstButtonClickedShopFollowViewModel = null;
        SecondClickListener vmSecondButtonClickedShopFollowViewModel = null;
        int firstButtonVisibility = 0;
        int secondButtonVisibility = 0;

        if ((dirtyFlagsCache & 7L) != 0) {
            // Listeners are built only when the model changed or everything was invalidated; with
            // a null model both stay null and the buttons lose their click handlers.
            if (((dirtyFlagsCache & 6L) != 0) && shopFollowViewModel != null) {
                FirstClickListener vmFirstButtonClickedShopFollowViewModelAreFalseVFirsINull = firstClickListener;
                if (vmFirstButtonClickedShopFollowViewModelAreFalseVFirsINull == null) {
                    vmFirstButtonClickedShopFollowViewModelAreFalseVFirsINull = new FirstClickListener();
                    firstClickListener = vmFirstButtonClickedShopFollowViewModelAreFalseVFirsINull;
                }
                vmFirstButtonClickedShopFollowViewModel = vmFirstButtonClickedShopFollowViewModelAreFalseVFirsINull.bind(shopFollowViewModel);
                SecondClickListener vmSecondButtonClickedShopFollowViewModelAreFalseVSecondINull = secondClickListener;
                if (vmSecondButtonClickedShopFollowViewModelAreFalseVSecondINull == null) {
                    vmSecondButtonClickedShopFollowViewModelAreFalseVSecondINull = new SecondClickListener();
                    secondClickListener = vmSecondButtonClickedShopFollowViewModelAreFalseVSecondINull;
                }
                vmSecondButtonClickedShopFollowViewModel = vmSecondButtonClickedShopFollowViewModelAreFalseVSecondINull.bind(shopFollowViewModel);
            }

            if (shopFollowViewModel != null) {
                followedObservableGet = shopFollowViewModel.getFollowed();
            }
            // Re-points slot 0 at the current followed observable, or clears it when there is no
            // model or no observable.
            updateRegistration(0, followedObservableGet);
            boolean followedObservableAreTrue = false;
            if (followedObservableGet != null) {
                followedObservableAreTrue = followedObservableGet.get();
            }
            // The extra bits go only into the local copy, never into the field.
            if ((dirtyFlagsCache & 7L) != 0) {
                if (followedObservableAreTrue) {
                    dirtyFlagsCache |= 16L;
                    dirtyFlagsCache |= 64L;
                } else {
                    dirtyFlagsCache |= 8L;
                    dirtyFlagsCache |= 32L;
                }
            }

            // Only one of the two buttons is visible, depending on the followed state.
            firstButtonVisibility = followedObservableAreTrue ? View.INVISIBLE : View.VISIBLE;
            // Example: followed true gives positive INVISIBLE and negative VISIBLE; a null model
            // or null observable leaves followed false, so positive is VISIBLE.
            secondButtonVisibility = followedObservableAreTrue ? View.VISIBLE : View.INVISIBLE;
        }
        // A followed-only change (bit 1) skips this, so the listeners set earlier stay.
        if ((dirtyFlagsCache & 6L) != 0) {
            positiveButton.setOnClickListener(vmFirstButtonClickedShopFollowViewModel);
            negativeButton.setOnClickListener(vmSecondButtonClickedShopFollowViewModel);
        }
        if ((dirtyFlagsCache & 7L) != 0) {
            positiveButton.setVisibility(firstButtonVisibility);
            negativeButton.setVisibility(secondButtonVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls inside both the 6 and 7 masks, so listeners and visibility all
            // refresh.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private ViewFollowButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots; the buttons come from indices 1 and 2 and the container from 0.
        super(bindingComponent, root, 2, (Button) bindings[1], (Button) bindings[2], (FrameLayout) bindings[0]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static class FirstClickListener implements View.OnClickListener {
        private ShopFollowViewModel presenter;

        public FirstClickListener bind(@Nullable ShopFollowViewModel presenter) {
            this.presenter = presenter;
            // Returning null for a null model means no listener is attached, so onClick never runs
            // without a presenter.
            return (this.presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The positive button's click calls onClickFollow.
            this.presenter.onClickFollow(view);
        }
    }
    public static class SecondClickListener implements View.OnClickListener {
        private ShopFollowViewModel presenter;

        public SecondClickListener bind(@Nullable ShopFollowViewModel presenter) {
            this.presenter = presenter;
            return (this.presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The negative button's click calls onClickUnfollow.
            this.presenter.onClickUnfollow(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id reports false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ShopFollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

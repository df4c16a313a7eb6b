/*
 * Tracks one shop's follow state, loading flag and follower count for data binding. bindShop must
 * run first, since it stores the initial count and the shop id used in every request. Follow
 * requests go straight to TorsaLorRepository, while unfollow first asks AppNavigator to show an
 * unfollow dialog and proceeds only when its callback reports true. Both callbacks change the flag
 * and the count on start, undo them on error and report to the analytics listener on complete.
 */
package app.couponlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import binding.ResourceCodes;

import app.analytics.AnalyticsEvent;

import app.api.TorsaLorRepository;

import app.navigation.AppNavigator;

import app.notify.NavigationHelper;

import app.notify.SessionHelper;

import in.thebase.base.models.Shop;

/**
 * ショップのフォロー状態とフォロワー数を扱います。
 */
public class ShopFollowViewModel extends BaseObservable {
    private final SessionHelper followUseCase;
    private final NavigationHelper unfollowUseCase;
    private final AppNavigator analytics;

    private String shopId;

    /**
     * Exposed to bindings through notifyPropertyChanged(ResourceCodes.followers) rather than an
     * observable field; it changes only via setFollowers.
     */
    private int followers = 0;

    /** フォロー状態 */
    private final ObservableBoolean followed = new ObservableBoolean(false);

    private final ObservableBoolean loading = new ObservableBoolean(false);

    private AnalyticsEvent listener;

    public ShopFollowViewModel(SessionHelper followUseCase,
                               NavigationHelper unfollowUseCase,
                               AppNavigator analytics) {
        this.followUseCase = followUseCase;
        this.unfollowUseCase = unfollowUseCase;
        this.analytics = analytics;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public void onClickFollow(View view) {
        if (followed.get()) {
            return;
        }
        TorsaLorRepository.follow(shopId, followCallback);
    }

    /**
     * Example: with a count of 10, onStart shows followed and 11; if the request fails, onError
     * returns to not followed and 10.
     */
    private final NavigationHelper.NavigationCallback followCallback = new NavigationHelper.NavigationCallback() {
        @Override
        public void onStart() {
            setFollowed(true);
            increment();
        }

        @Override
        public void onComplete() {
            if (listener != null) {
                listener.setFollow(true);
                listener.send();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            setFollowed(false);
            decrement();
        }
    };

    public void onClickUnfollow(View view) {
        if (!followed.get()) {
            return;
        }
        // The dialog answer arrives in onFollowResult; false leaves the state and the count
        // untouched.
        analytics.showUnfollowDialog(succeeded -> onFollowResult(succeeded));
    }

    private void onFollowResult(boolean succeeded) {
        if (succeeded) {
            TorsaLorRepository.unfollow(shopId, unfollowCallback);
        }
    }

    private final NavigationHelper.NavigationCallback unfollowCallback = new NavigationHelper.NavigationCallback() {
        @Override
        public void onStart() {
            setFollowed(false);
            decrement();
        }

        @Override
        public void onComplete() {
            if (listener != null) {
                listener.setFollow(false);
                listener.send();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            setFollowed(true);
            increment();
        }
    };

    public void bindShop(Shop shop) {
        shopId = shop.getShopId();
        setFollowers(shop.getFollowersCount());
    }

    /**
     * リスナーを設定します。
     */
    public void setListener(AnalyticsEvent listener) {
        this.listener = listener;
    }

    /**
     * フォロー状態を設定します。
     *
     * @param followed フォロー状態。
     */
    public void setFollowed(boolean followed) {
        this.followed.set(followed);
        // Any state change, including each callback's, also ends the loading display.
        loading.set(false);
    }

    /**
     * 渡された数値でフォロワー数を表示します。
     *
     * @param count フォロワー数
     */
    public void setFollowers(int count) {
        this.followers = count;
        // Bound views re-read the follower count only after this notification.
        notifyPropertyChanged(ResourceCodes.followers);
    }

    private void decrement() {
        // Floor at zero: with a count of 0, an unfollow start keeps 0, but a later onError still
        // adds one, giving 1.
        if (followers <= 0) {
            return;
        }
        setFollowers(--followers);
    }

    private void increment() {
        // No upper check; the pre-increment updates the field, then setFollowers stores the same
        // value and notifies.
        setFollowers(++followers);
    }
}

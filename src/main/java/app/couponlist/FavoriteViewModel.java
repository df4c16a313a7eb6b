/*
 * Keeps the bindable followed state for one shop code and runs follow and unfollow requests
 * through TorsaLorRepository. Each request gets its own callback object: onStart sets the state
 * the request aims for, onError puts back the opposite state, and onComplete reports the outcome
 * to the analytics listener. notifyResult is the shared path that updates followed and then
 * forwards the value to the optional Callback2. setShopCode must run before any request, since the
 * stored code is passed as is.
 */
package app.couponlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsEvent;

import app.api.TorsaLorRepository;

import app.core.FragmentContext;

import app.notify.NavigationHelper;

public class FavoriteViewModel extends BaseObservable {
    private AnalyticsEvent listener;
    private FragmentContext session;
    private String shopCode;
    private Callback2 callback;

    private FavoriteViewModel(@NonNull FragmentContext session) {
        this.session = session;
    }

    public final ObservableBoolean followed = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public final MutableLiveData<String> followEvent = new MutableLiveData<>();
    public final MutableLiveData<String> unfollowEvent = new MutableLiveData<>();

    public static FavoriteViewModel create(@NonNull FragmentContext session) {
        return new FavoriteViewModel(session);
    }

    public void setListener(AnalyticsEvent listener) {
        this.listener = listener;
    }

    public void setFollowed(boolean followed) {
        this.followed.set(followed);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    private void notifyResult(boolean result) {
        setFollowed(result);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void follow() {
        // Nothing is sent while the state already reads followed.
        if (followed.get()) {
            return;
        }
        TorsaLorRepository.follow(shopCode, followCallback);
    }

    public void unfollow() {
        TorsaLorRepository.unfollow(shopCode, unfollowCallback);
    }

    public void startLoading() {
        loading.set(true);
    }

    /**
     * Example: followed is false and follow() runs; onStart makes it true at once. If the request
     * then fails, onError sets it back to false, and Callback2 sees true, then false.
     */
    private NavigationHelper.NavigationCallback followCallback = new NavigationHelper.NavigationCallback() {
        @Override
        public void onStart() {
            notifyResult(true);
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
            notifyResult(false);
        }
    };

    private NavigationHelper.NavigationCallback unfollowCallback = new NavigationHelper.NavigationCallback() {
        @Override
        public void onStart() {
            notifyResult(false);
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
            notifyResult(true);
        }
    };

    public void onClickFollow(View view) {
        if (followed.get()) {
            return;
        }
        // followEvent is posted before the request starts; MutableLiveData.setValue must be called
        // on the main thread, where click handlers run.
        followEvent.setValue(shopCode);
        follow();
    }

    public void onClickUnfollow(View view) {
        if (!followed.get()) {
            return;
        }
        // Only publishes the shop code on unfollowEvent; unfollow() is not called here, so the
        // request starts only if an observer of that event calls it.
        unfollowEvent.setValue(shopCode);
    }

    public interface Callback2 {
        void onResult(boolean follow);
    }
}

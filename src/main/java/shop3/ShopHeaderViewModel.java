/*
 * Data-binding model for a shop header. bindShop copies a Shop into private fields and observable
 * flags and registers a callback on the FavoriteViewModel, so follow and unfollow changes adjust a
 * locally held follower count. setRate fills the score and rating count. Private values reach
 * bound views through getters, after notifyPropertyChanged with the matching BR id; the public
 * Observable fields notify by themselves.
 */
package shop3;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.Shop;
import in.thebase.base.models.StartRate;

import app.shop.args.FollowBuilder;

import app.core.FragmentContext;
import app.couponlist.FavoriteViewModel;
import app.deeplink.FormatUtils;
import app.navigation.AppNavigator;
import binding.BR;

public class ShopHeaderViewModel extends BaseObservable {

    public final ObservableField<ImageUrlData> imageUrl = new ObservableField<>();
    /**
     * Used only to resolve the rating count string, so it must be non-null when getRatingCountText
     * runs.
     */
    private FragmentContext context;
    private final FavoriteViewModel navigator;
    private final AppNavigator subscriptions;
    private int followersCount = 0;
    private boolean shopLoaded = false;
    private double score = 0.0;
    private String shopId;
    private int ratingCount = 0;
    private String shopName;
    public final ObservableBoolean mailAddressAuthorized = new ObservableBoolean(false);
    public final ObservableBoolean telAuthorized = new ObservableBoolean(false);
    public final ObservableBoolean contactAuthorized = new ObservableBoolean(false);
    public final ObservableBoolean messageAppUsed = new ObservableBoolean(false);

    /**
     * Instances are made through create.
     */
    private ShopHeaderViewModel(FragmentContext context, FavoriteViewModel navigator, AppNavigator subscriptions) {
        this.context = context;
        this.navigator = navigator;
        this.subscriptions = subscriptions;
    }

    /**
     * Never drops below zero. At 0 an unfollow leaves the count at 0 and sends no notification.
     */
    private void decrementFollowers() {
        if (followersCount <= 0) {
            return;
        }
        followersCount--;
        setFollowersCount(followersCount);
    }

    private void incrementFollowers() {
        setFollowersCount(followersCount + 1);
    }

    /**
     * Receives the new follow state from the navigator callback. For example, a count of 12
     * becomes 13 on follow and 11 on unfollow. The change is local until the next bindShop
     * overwrites it.
     */
    private void changeFollowing(boolean following) {
        if (following) {
            incrementFollowers();
        } else {
            decrementFollowers();
        }
    }

    public static ShopHeaderViewModel create(FragmentContext context, FavoriteViewModel navigator, AppNavigator subscriptions) {
        return new ShopHeaderViewModel(context, navigator, subscriptions);
    }

    /**
     * contactAuthorized is true when either channel is. For example, mail true and tel false give
     * contact true, mail true and tel false.
     */
    private void updateContactState(boolean authorizedMail, boolean authorizedTel) {
        contactAuthorized.set(authorizedMail || authorizedTel);
        mailAddressAuthorized.set(authorizedMail);
        telAuthorized.set(authorizedTel);
    }

    /**
     * Reads shopId and shopName, so it must run after bindShop has set them.
     */
    private void trackShopView() {
        navigator.setListener(new FollowBuilder("shop").setShopId(shopId).setShopName(shopName).build());
    }

    public FavoriteViewModel getNavigator() {
        return navigator;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public String getFollowersText() {
        return FormatUtils.formatCompactInt(followersCount);
    }

    public String getRatingCountText() {
        return context.getContext().getString(R.string.shop_rating_count, ratingCount);
    }

    public double getScore() {
        return score;
    }

    public boolean isShopLoaded() {
        return shopLoaded;
    }

    /**
     * shopId is set first because setShopCode and trackShopView read it. follow() is called last,
     * only when sameShop is true, after the follow callback is registered.
     */
    public void bindShop(Shop shop, boolean sameShop) {
        shopId = shop.getShopId();
        shopName = shop.getName();
        notifyPropertyChanged(BR.shopName);

        // Resets the count to the server's value, discarding any local increments.
        setFollowersCount(shop.getFollowersCount());
        imageUrl.set(ImageUrlData.newInstanceHigh(shop.getImageFlux(), shop.getLogo()));

        navigator.setShopCode(shopId);
        navigator.setCallback(isFollowing -> changeFollowing(isFollowing));
        shopLoaded = true;
        notifyPropertyChanged(BR.shopLoaded);

        updateContactState(shop.isAuthorizedMailAddress(), shop.isAuthorizedTel());

        trackShopView();

        messageAppUsed.set(shop.isUsingMessageApp());

        if (sameShop) {
            navigator.follow();
        }
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
        notifyPropertyChanged(BR.followersText);
    }

    /**
     * A null rate shows a score of 0 and a count of 0 instead of keeping old values.
     */
    public void setRate(StartRate startRate) {
        if (startRate != null) {
            this.score = startRate.getScore();
            ratingCount = startRate.getCount();
        }
        else {
            this.score = 0;
            ratingCount = 0;
        }
        notifyPropertyChanged(BR.score);
        notifyPropertyChanged(BR.ratingCountText);
    }
}

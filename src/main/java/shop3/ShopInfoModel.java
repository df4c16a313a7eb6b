package shop3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import in.thebase.base.models.Shop;

import app.navigation.AppNavigator;
import app.review.ReviewDisposer;

/**
 * The review tab's summary of a shop: its good, normal and bad review counts, and whether any
 * review is listed. A tap on the summary opens all of the shop's reviews.
 */
public class ShopInfoModel extends BaseObservable {

    private final AppNavigator navigator;
    private final ObservableBoolean reviewListVisible = new ObservableBoolean(false);
    private final ReviewDisposer reviewFooterState;
    private Shop shop;

    public ShopInfoModel(@NonNull AppNavigator navigator) {
        this.navigator = navigator;
        this.reviewFooterState = new ReviewDisposer(navigator);
    }

    public void bindShop(@NonNull Shop shop, boolean hasReviews) {
        this.shop = shop;
        reviewListVisible.set(hasReviews);
        notifyChange();
    }

    /**
     * The screen's navigator, which the listed reviews open their items with.
     */
    @NonNull
    public AppNavigator getNavigator() {
        return navigator;
    }

    /**
     * The handler of the review list's footer.
     */
    @NonNull
    public ReviewDisposer getReviewFooterState() {
        return reviewFooterState;
    }

    @NonNull
    public ObservableBoolean getReviewListVisible() {
        return reviewListVisible;
    }

    public String getGenre() {
        return shop == null ? "" : String.valueOf(shop.getReviewGoodCount());
    }

    public String getGenreId() {
        return shop == null ? "" : String.valueOf(shop.getReviewNormalCount());
    }

    public String getReviewCount() {
        return shop == null ? "" : String.valueOf(shop.getReviewBadCount());
    }

    public void onClick(View view) {
        if (shop != null) {
            navigator.openShopReview(shop);
        }
    }
}

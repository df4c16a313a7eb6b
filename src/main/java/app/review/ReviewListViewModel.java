/*
 * Loads shop reviews page by page and turns them into ReviewItemViewModel rows. Each load calls
 * ShopApi2 with a page size of 50 and marks the empty state if nothing has loaded yet. It then
 * keeps only the reviews whose score matches, adds them to a list the fragment reads when it
 * builds its adapter, and sets reachedEnd when a page comes back short. onError puts the error
 * message into the text holder and raises the error flag.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import in.thebase.base.api.ErrorResponse;
import in.thebase.base.api.responses.PostGetReviewsResponse;
import in.thebase.base.models.ShopReview;

import api.ShopApi2;

import app.deeplink.EmptyUtils;
import app.navigation.AppNavigator;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import base.enums.ReviewScore;

public class ReviewListViewModel extends androidx.databinding.BaseObservable {

    /**
     * Serves as the request size, the threshold for reachedEnd and the divisor in getPageCount.
     */
    private final int pageSize = 50;
    private final ArrayList<ReviewItemViewModel> reviews = new ArrayList<>();
    private final ObservableBoolean empty = new ObservableBoolean(false);
    private final ObservableBoolean error = new ObservableBoolean(false);
    protected final ShopApi2 shopApi;
    protected final AppNavigator reviewApi;
    private ReviewDisposer disposer;
    private ReviewTextHolder textHolder;
    /**
     * Nothing resets this flag, so once it is true the fragment stops asking for pages.
     */
    private boolean reachedEnd = false;
    private String variationId = null;

    public ReviewListViewModel(ShopApi2 shopApi, AppNavigator reviewApi, ReviewDisposer disposer, ReviewTextHolder textHolder) {
        this.shopApi = shopApi;
        this.reviewApi = reviewApi;
        this.disposer = disposer;
        this.textHolder = textHolder;
    }

    private PostGetReviewsResponse updateEmptyState(PostGetReviewsResponse response) {
        // The empty flag is only ever set here, never cleared, and only when no rows are held and
        // the response has no reviews.
        if (reviews.size() == 0 && EmptyUtils.isEmptyList(response.getShopReviews())) {
            empty.set(true);
        }
        return response;
    }

    private List<ReviewItemViewModel> toReviewItems(AppNavigator cart, ReviewScore reviewScore, PostGetReviewsResponse response) {
        final List<ReviewItemViewModel> items = new ArrayList<>();

        List<ShopReview> shopReviews = response.getShopReviews();

        if (!EmptyUtils.isEmptyList(shopReviews)) {
            for (ShopReview review : shopReviews) {
                // UNKNOWN keeps reviews of every score; any other value keeps only exact matches.
                if (reviewScore == ReviewScore.UNKNOWN || reviewScore == review.getScore()) {
                    items.add(new ReviewItemViewModel(1, variationId, cart, review));
                }
            }
        }

        // The count is taken after the score filter: a full page of 50 reviews in which 3 have
        // another score gives 47 items, and that also sets reachedEnd.
        if (items.size() < pageSize) {
            reachedEnd = true;
        }

        reviews.addAll(items);
        return items;
    }

    private List mapReviews(ReviewScore reviewScore, PostGetReviewsResponse response) throws Exception {
        return toReviewItems(reviewApi, reviewScore, response);
    }

    private List mapReviewsWithVariation(ReviewScore reviewScore, PostGetReviewsResponse response) throws Exception {
        return toReviewItems(reviewApi, reviewScore, response);
    }

    public void dispose() {
        disposer.dispose();
    }

    public ReviewTextHolder getTextHolder() {
        return textHolder;
    }

    public List<ReviewItemViewModel> getReviews() {
        return reviews;
    }

    /**
     * Uses integer division of the rows held, so 120 rows give 2 and 49 give 0.
     */
    public int getPageCount() {
        return reviews.size() / pageSize;
    }

    public ReviewDisposer getDisposer() {
        return disposer;
    }

    public boolean isReachedEnd() {
        return reachedEnd;
    }

    public ObservableBoolean getErrorState() {
        return error;
    }

    public ObservableBoolean getEmptyState() {
        return empty;
    }

    public Single<List<ReviewItemViewModel>> loadReviews(String screenName, @NonNull String shopId, @NonNull ReviewScore reviewScore, int pageCount) {
        return this.shopApi.fetchShopReviews(shopId, reviewScore, pageSize, pageCount)
                .map(this::updateEmptyState)
                .map(response -> mapReviews(reviewScore, response));
    }

    public Single<List<ReviewItemViewModel>> loadVariationReviews(String screenName, @NonNull String shopId, @NonNull ReviewScore reviewScore, @NonNull String variationId, int pageCount) {
        // The id is kept after this call, so rows from any later loadReviews page are also
        // compared against it.
        this.variationId = variationId;
        return this.shopApi.fetchShopReviewsAfter(shopId, reviewScore, pageSize, pageCount, variationId)
                .map(this::updateEmptyState)
                .map(response -> mapReviewsWithVariation(reviewScore, response));
    }

    public void onError(ErrorResponse error) {
        textHolder.setText(error.getMessage());
        this.error.set(true);
    }
}

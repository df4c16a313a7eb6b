/*
 * Adapts one ShopReview into a list row for data binding, reading each bound value from the review
 * through a getter. The constructor fills the image field and notifies every bound property.
 * isSameReview marks the row whose review id matches the selected id it was given. onAddToCart
 * opens the item's info screen through the navigator, then sends the analytics event if one has
 * been set.
 */
package app.review;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsEvent;
import app.deeplink.DateUtils;
import app.navigation.AppNavigator;
import app.ui.recycler.ListItemModel;

import binding.BR;

import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.ShopReview;

import base.enums.ReviewScore;

public class ReviewItemViewModel extends ListItemModel {
    /**
     * This id also serves as the adapter's view type, and ShopReviewResultFragment's adapter
     * checks for it to choose ReviewResultViewHolder.
     */
    public static final int viewType = R.id.recycler_shop_review_result_item;
    public final androidx.databinding.ObservableField<ImageUrlData> image = new androidx.databinding.ObservableField<>();
    private final ShopReview review;
    private final AppNavigator cart;
    /**
     * isSameReview compares the review id against this value; when it is null, no row is marked.
     */
    private String selectedReviewId = null;
    private AnalyticsEvent listener;

    public ReviewItemViewModel(int spanSize, String variationId, @NonNull AppNavigator itemApi, @NonNull ShopReview review) {
        super(viewType, spanSize);
        this.cart = itemApi;
        this.review = review;
        // The image is copied into an observable field once, unlike the other properties, which
        // are read through getters.
        this.image.set(ImageUrlData.newInstanceGrid(review.currentImageFlux(), review.currentItemImage()));
        this.selectedReviewId = variationId;

        setupVisibility();
    }

    /**
     * Notifies every bound property so that views already attached pick up the values read from
     * the review.
     */
    private void setupVisibility() {
        notifyPropertyChanged(BR.hasReply);
        notifyPropertyChanged(BR.itemName);
        notifyPropertyChanged(BR.variationName);
        notifyPropertyChanged(BR.variationVisibility);
        notifyPropertyChanged(BR.score);
        notifyPropertyChanged(BR.comment);
        notifyPropertyChanged(BR.createdDate);
        notifyPropertyChanged(BR.hasComment);
        notifyPropertyChanged(BR.reply);
        notifyPropertyChanged(BR.sameReview);
    }

    public String getComment() {
        return review.getComment();
    }

    public ReviewDateViewData getCreatedDate() {
        return DateUtils.toYmdParts(review.getCreated());
    }

    public String getItemName() {
        return review.getItemName();
    }

    public String getReply() {
        return review.getReply();
    }

    public ReviewScore getScore() {
        return review.getScore();
    }


    public String getVariationName() {
        return review.getVariationName();
    }

    /**
     * An empty or null variation name hides the variation label with GONE, which also removes the
     * space it would take in the layout.
     */
    public int getVariationVisibility() {
        return TextUtils.isEmpty(review.getVariationName()) ? View.GONE : View.VISIBLE;
    }

    public boolean hasComment() {
        return !TextUtils.isEmpty(review.getComment());
    }

    public boolean hasReply() {
        return !TextUtils.isEmpty(review.getReply());
    }

    public boolean isSameReview() {
        if (selectedReviewId == null) {
            return false;
        } else {
            return review.getId().equals(selectedReviewId);
        }

    }

    public void onAddToCart(View view) {
        cart.openItemInfoWithTitle(review.getItemId(), review.getVariationId());
        if (listener != null) listener.send();
    }

    public void setListener(AnalyticsEvent listener) {
        this.listener = listener;
    }
}

/*
 * Tells whether a review may be written and for which item. Both fields are public and read
 * directly, keyed "can_review" and "review_item".
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.ShopReviewItem;

import com.google.gson.annotations.SerializedName;

public class PostCanReviewResponse extends ResponseBase2 {

    @SerializedName("can_review")
    public boolean canReview;

    @SerializedName("review_item")
    public ShopReviewItem shopReviewItem;
}

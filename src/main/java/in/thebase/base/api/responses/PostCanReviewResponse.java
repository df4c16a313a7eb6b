package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.ShopReviewItem;

import json.JsonKey;

/**
 * Public fields are read directly. canReview is false unless set.
 */
public class PostCanReviewResponse extends ResponseBase2 {

    @JsonKey("can_review")
    public boolean canReview;

    @JsonKey("review_item")
    public ShopReviewItem shopReviewItem;
}

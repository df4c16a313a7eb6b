package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.ShopReviewItem
import `in`.thebase.base.models.ShopReviewValidate
import com.google.gson.annotations.SerializedName as JsonKey

class PostReviewsFormResponse : ResponseBase2() {

    @JsonKey("shop")
    var shop: Shop? = null

    /**
     * Unlike other lists in these responses, both review lists default to null, not an empty list,
     * so callers must null-check.
     */
    @JsonKey("review_items")
    var shopReviewItems: List<ShopReviewItem>? = null

    @JsonKey("other_review_items")
    var otherShopReviewItems: List<ShopReviewItem>? = null

    @JsonKey("validate")
    var shopReviewValidate: ShopReviewValidate? = null
}

/*
 * Review form reply holding the shop, two lists of review items and a validation object, each null
 * when its key is missing.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.ShopReviewItem
import `in`.thebase.base.models.ShopReviewValidate
import com.google.gson.annotations.SerializedName

class PostReviewsFormResponse : ResponseBase2() {

    @SerializedName("shop")
    var shop: Shop? = null

    @SerializedName("review_items")
    var shopReviewItems: List<ShopReviewItem>? = null

    /**
     * A second list read from other_review_items, kept apart from shopReviewItems.
     */
    @SerializedName("other_review_items")
    var otherShopReviewItems: List<ShopReviewItem>? = null

    @SerializedName("validate")
    var shopReviewValidate: ShopReviewValidate? = null
}

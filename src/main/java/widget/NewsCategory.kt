package widget

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The kind of a news entry. Each constant's JsonKey is the category string that the news API
 * uses.
 */
enum class NewsCategory {
    @JsonKey("new_item")
    NEW_ITEM,

    @JsonKey("coupon")
    COUPON,

    @JsonKey("shop_push_shop_ad")
    SHOP_PUSH_SHOP_AD,

    @JsonKey("shop_push_item_ad")
    SHOP_PUSH_ITEM_AD,

    @JsonKey("blog")
    BLOG,

    @JsonKey("shipping")
    SHIPPING,

    @JsonKey("restocking")
    RESTOCKING,

    @JsonKey("review")
    REVIEW,

    @JsonKey("replying_review")
    REPLYING_REVIEW,

    @JsonKey("message")
    MESSAGE,

    @JsonKey("sales_start")
    SALES_START,

    @JsonKey("auto_distribute_coupon")
    AUTO_DISTRIBUTE_COUPON,

    @JsonKey("emergency")
    EMERGENCY
}

package widget

import com.google.gson.annotations.SerializedName

/**
 * The kind of a news entry. Each constant's SerializedName is the category string that the news API
 * uses.
 */
enum class NewsCategory {
    @SerializedName("new_item")
    NEW_ITEM,

    @SerializedName("coupon")
    COUPON,

    @SerializedName("shop_push_shop_ad")
    SHOP_PUSH_SHOP_AD,

    @SerializedName("shop_push_item_ad")
    SHOP_PUSH_ITEM_AD,

    @SerializedName("blog")
    BLOG,

    @SerializedName("shipping")
    SHIPPING,

    @SerializedName("restocking")
    RESTOCKING,

    @SerializedName("review")
    REVIEW,

    @SerializedName("replying_review")
    REPLYING_REVIEW,

    @SerializedName("message")
    MESSAGE,

    @SerializedName("sales_start")
    SALES_START,

    @SerializedName("auto_distribute_coupon")
    AUTO_DISTRIBUTE_COUPON,

    @SerializedName("emergency")
    EMERGENCY
}

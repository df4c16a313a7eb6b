/*
 * Holds eleven push notification flags, each nullable so that a key missing from the JSON stays
 * null rather than false. Gson fills the fields by their serialized names. The constructor copies
 * another instance flag by flag, equals compares every flag, and toString dumps them for
 * debugging.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

/**
 * ユーザーのプッシュ通知設定
 */
class PushSettings {

    @field:SerializedName("follow_shop_new_information")
    var torsaLorNewInformation: Boolean? = null

    @field:SerializedName("follow_shop_new_item")
    var torsaLorNewItem: Boolean? = null

    @field:SerializedName("shop_dispatched_item")
    var shopDispatchedItem: Boolean? = null

    @field:SerializedName("shop_coupon_expire")
    var shopCouponExpire: Boolean? = null

    @field:SerializedName("shop_remind_review")
    var shopRemindReview: Boolean? = null

    @field:SerializedName("shop_item_in_cart")
    var shopItemInCart: Boolean? = null

    @field:SerializedName("favorite_item_restocking_item")
    var favoriteItemRestockingItem: Boolean? = null

    @field:SerializedName("shop_reply_message")
    var shopReplyMessage: Boolean? = null

    @field:SerializedName("favorite_item_sales_start")
    var favoriteItemSalesStart: Boolean? = null

    /**
     * クーポン配布
     */
    @field:SerializedName("coupon_distribution")
    var couponDistribution: Boolean? = null

    /**
     * PAY ID に関する通知
     */
    @field:SerializedName("pay_id_notification")
    var payIdNotification: Boolean? = null

    /**
     * A null argument leaves all eleven flags null. Otherwise each value is copied, so reassigning
     * a flag here later does not change the source object.
     */
    constructor(settings: PushSettings?) {
        if (settings != null) {
            torsaLorNewInformation = settings.torsaLorNewInformation
            torsaLorNewItem = settings.torsaLorNewItem
            shopDispatchedItem = settings.shopDispatchedItem
            shopCouponExpire = settings.shopCouponExpire
            shopRemindReview = settings.shopRemindReview
            shopItemInCart = settings.shopItemInCart
            favoriteItemRestockingItem = settings.favoriteItemRestockingItem
            shopReplyMessage = settings.shopReplyMessage
            favoriteItemSalesStart = settings.favoriteItemSalesStart
            couponDistribution = settings.couponDistribution
            payIdNotification = settings.payIdNotification
        }
    }

    /**
     * Anything that is not a PushSettings, including null, gives false. Each flag is compared by
     * reference identity with ===, so two nulls match, and null never matches true or false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PushSettings) return false
        return (torsaLorNewInformation === other.torsaLorNewInformation
                && torsaLorNewItem === other.torsaLorNewItem
                && shopDispatchedItem === other.shopDispatchedItem
                && shopCouponExpire === other.shopCouponExpire
                && shopRemindReview === other.shopRemindReview
                && shopItemInCart === other.shopItemInCart
                && favoriteItemRestockingItem === other.favoriteItemRestockingItem
                && shopReplyMessage === other.shopReplyMessage
                && favoriteItemSalesStart === other.favoriteItemSalesStart
                && couponDistribution === other.couponDistribution
                && payIdNotification === other.payIdNotification)
    }

    /**
     * Builds a multi-line text with one "name : value" line per flag, printing null as "null".
     * Here couponDistribution comes last, after payIdNotification, which is the reverse of their
     * declaration order.
     */
    override fun toString(): String {
        return "-----PushSettings-----" + "\n" +
                "torsaLorNewInformation : " + torsaLorNewInformation + "\n" +
                "torsaLorNewItem : " + torsaLorNewItem + "\n" +
                "shopDispatchedItem : " + shopDispatchedItem + "\n" +
                "shopCouponExpire : " + shopCouponExpire + "\n" +
                "shopRemindReview : " + shopRemindReview + "\n" +
                "shopItemInCart : " + shopItemInCart + "\n" +
                "favoriteItemRestockingItem : " + favoriteItemRestockingItem + "\n" +
                "shopReplyMessage : " + shopReplyMessage + "\n" +
                "favoriteItemSalesStart : " + favoriteItemSalesStart + "\n" +
                "payIdNotification : " + payIdNotification + "\n" +
                "couponDistribution : " + couponDistribution
    }
}

package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName as c_2

/**
 * 商品詳細取得APIのレスポンス用オブジェクト。
 */
data class GetItemData(
    /**
     * ドメインモデルのItem
     */
    val item: Item? = null,
    /**
     * ドメインモデルのShop
     */
    val shop: Shop? = null,
    /**
     * 送料
     */
    @c_2("shipping_fee")
    val shippingFee: Int = 0,
    /**
     * 最速配送予定日
     */
    @c_2("fastest_delivery_date")
    val fastestDeliveryDate: String? = null
) : ResponseBase2()

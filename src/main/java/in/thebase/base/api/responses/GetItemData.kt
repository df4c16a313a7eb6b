package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName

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
    @SerializedName("shipping_fee")
    val shippingFee: Int = 0,
    /**
     * 最速配送予定日
     */
    @SerializedName("fastest_delivery_date")
    val fastestDeliveryDate: String? = null
) : ResponseBase2()

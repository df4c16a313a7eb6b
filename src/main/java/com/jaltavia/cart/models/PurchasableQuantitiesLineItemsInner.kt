package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * @param canSelect 在庫があり選択が可能かどうかを表す
 */

@JsonClass(generateAdapter = true)
data class PurchasableQuantitiesLineItemsInner (

    @Json(name = "cart_line_id")
    val cartLineId: kotlin.String? = null,

    @Json(name = "purchasable_quantity")
    val purchasableQuantity: kotlin.Long? = null,

    /* 在庫があり選択が可能かどうかを表す */
    @Json(name = "can_select")
    val canSelect: kotlin.Boolean? = null

)

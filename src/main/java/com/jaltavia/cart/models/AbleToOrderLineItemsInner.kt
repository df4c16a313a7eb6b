package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 各商品の販売可否情報
 */@JsonClass(generateAdapter = true)

data class AbleToOrderLineItemsInner (

    @Json(name = "cart_line_id")
    val cartLineId: kotlin.String? = null,

    @Json(name = "can_order")
    val canOrder: kotlin.Boolean? = null

)

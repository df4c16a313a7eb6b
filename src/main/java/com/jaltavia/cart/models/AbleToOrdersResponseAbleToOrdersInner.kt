package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 各商品の販売可否情報
 */@JsonClass(generateAdapter = true)

data class AbleToOrdersResponseAbleToOrdersInner (

    @Json(name = "cart_id")
    val cartId: kotlin.String? = null,

    @Json(name = "able_to_order")
    val ableToOrder: AbleToOrder? = null

)

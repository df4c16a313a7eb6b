package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 各商品の販売可否
 */@JsonClass(generateAdapter = true)

data class AbleToOrder (

    @Json(name = "line_items")
    val lineItems: kotlin.collections.List<AbleToOrderLineItemsInner>? = null

)

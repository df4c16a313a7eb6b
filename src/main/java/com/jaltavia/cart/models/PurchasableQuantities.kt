/*
 * Holds the optional list of line items, read from the JSON key line_items.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasableQuantities (

    @Json(name = "line_items")
    val lineItems: kotlin.collections.List<PurchasableQuantitiesLineItemsInner>? = null

)

/*
 * Moshi model for a request body carrying a required integer purchase amount.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInstallmentAmountsRequest(
    
    /* 購入額 */
    @Json(name = "purchase_amount")
    val purchaseAmount: Int
)

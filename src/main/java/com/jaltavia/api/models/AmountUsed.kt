/*
 * Holds two required integers read from and written to JSON under pay_id and others.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmountUsed(

    @Json(name = "pay_id") 
        val payId: kotlin.Int,

    @Json(name = "others") 
        val others: kotlin.Int

)

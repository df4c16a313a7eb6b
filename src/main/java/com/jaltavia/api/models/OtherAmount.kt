/*
 * Pairs a name with an integer amount; both are required non-null constructor values.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherAmount (

    @Json(name = "name")
    val name: String,

    @Json(name = "amount")
    val amount: Int

)

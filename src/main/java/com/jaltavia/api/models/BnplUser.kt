/*
 * Model holding the "using_bnpl" flag, mapped to usingBnpl.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplUser(
    @Json(name = "using_bnpl")
    val usingBnpl: Boolean
)

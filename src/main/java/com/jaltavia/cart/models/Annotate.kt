/*
 * Carries two required consent flags and a required remark. None of them has a default, so JSON
 * must supply each one.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Annotate(
    @Json(name = "customer_accepts_membership")
    val customerAcceptsMembership: Boolean,
    @Json(name = "customer_accepts_marketing")
    val customerAcceptsMarketing: Boolean,
    @Json(name = "remark")
    val remark: String
)

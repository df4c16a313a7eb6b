/*
 * Holds a cart parsed from JSON: only the cart lines are required, while id, the two URIs, the
 * referring parameter and the completion flag default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URI

@JsonClass(generateAdapter = true)
data class Cart(
    @Json(name = "cart_lines")
    val cartLines: List<CartLine>,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "created_from")
    val createdFrom: URI? = null,

    @Json(name = "referring_site_domain")
    val referringSiteDomain: URI? = null,

    @Json(name = "referring_site_param")
    val referringSiteParam: String? = null,

    @Json(name = "is_completed")
    val isCompleted: Boolean? = null
)

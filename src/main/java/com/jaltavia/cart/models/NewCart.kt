/*
 * Describes the JSON body for a new cart: four optional properties, each mapped from a snake_case
 * key and left null when that key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URI

@JsonClass(generateAdapter = true)
public data class NewCart(
  @Json(name = "cart_lines") public val cartLines: List<CartLine>? = null,
  @Json(name = "created_from") public val createdFrom: URI? = null,
  @Json(name = "referring_site_domain") public val referringSiteDomain: URI? = null,
  @Json(name = "referring_site_param") public val referringSiteParam: String? = null
)

/*
 * Holds the kind of shipping area and the list of fee pairs for it. Both properties default to
 * null, so JSON without these keys still builds an instance.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodVersionShippingFeeMap(
  /**
   * 配送エリアの種類
   */
  @Json(name = "type")
  val type: ShippingFeeMapType? = null,
  @Json(name = "shippingFeePairs")
  val shippingFeePairs: List<ShippingFeePair>? = null
) {

  @JsonClass(generateAdapter = false)
  enum class ShippingFeeMapType(private val value: String) {
    /** 地域一選択（配送エリアを指定しない） */
    @Json(name = "fixed")
    FIXED("fixed"),
    /** 国内配送 */
    @Json(name = "domestic")
    DOMESTIC("domestic"),
    /** 海外配送 */
    @Json(name = "international")
    INTERNATIONAL("international"),
    /** 未定義の場合 */
    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }
}

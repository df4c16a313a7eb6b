/*
 * Describes one size-based shipping entry: its ID, name, area map and optional quantity and weight
 * conditions. All five properties default to null, so any subset can be built or decoded.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingSizeVersion (
  /**
   * サイズ別配送詳細のID
   */
  @Json(name = "shipping_size_id")
  val shippingSizeId: Int? = null,
  /**
   * サイズ名
   */
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "map")
  val map: ShippingSizeVersionMap? = null,
  /** 数量での適用条件が設定してある場合に存在。存在しない場合はnull */
  @Json(name = "quantity_condition")
  val quantityCondition: ShippingSizeVersionQuantityCondition? = null,
  /** 重量での適用条件が設定してある場合に存在。存在しない場合はnull */
  @Json(name = "weight_condition")
  val weightCondition: ShippingSizeVersionWeightCondition? = null,
)

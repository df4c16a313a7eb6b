package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 配送先を選択する場合に使う、指定可能な配送情報のリスト。
 *
 *  @property checkoutLineIds 対象のLine一覧
 *  @property shippingMethods 選択可能な配送情報のリスト
 *  @property appliedShippingFeeFreeSetting 送料が無料になっている場合の条件
 */
@JsonClass(generateAdapter = true)
public data class AvailableShippingLine(
    @Json(name = "checkout_line_ids")
    val checkoutLineIds: List<String>? = null,
    @Json(name = "shipping_methods")
    val shippingMethods: List<ShippingMethodForShippingLine>? = null,
    @Json(name = "applied_shipping_fee_free_setting")
    val appliedShippingFeeFreeSetting: AppliedShippingFeeFreeSetting? = null,
)

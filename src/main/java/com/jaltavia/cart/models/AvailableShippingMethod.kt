/*
 * Describes the shipping options for one checkout line: the fee rule in shippingSpecification, the
 * checkout and line ids, the selectable methods, and defaultMethodId. Every property is optional
 * and defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  @property shippingSpecification 送料設定を表す
 *  @property checkoutId checkout id
 *  @property checkoutLineId checkoutLine id
 *  @property shippingMethods shippingMethodのリスト
 */
@JsonClass(generateAdapter = true)
public data class AvailableShippingMethod(
    @Json(name = "shipping_specification")
    val shippingSpecification: ShippingSpecification? = null,
    @Json(name = "checkout_id")
    val checkoutId: String? = null,
    @Json(name = "checkout_line_id")
    val checkoutLineId: String? = null,
    @Json(name = "shipping_methods")
    val shippingMethods: List<ShippingMethod>? = null,
    @Json(name = "default_method_id")
    val defaultMethodId: String? = null
) {

    @JsonClass(generateAdapter = false)
    public enum class ShippingSpecification(public val value: String) {
        @Json(name = "shop")
        SHOP("shop"),
        @Json(name = "free")
        FREE("free"),
        @Json(name = "claiming_highest")
        CLAIMING_HIGHEST("claiming_highest"),
        @Json(name = "individual")
        INDIVIDUAL("individual"),
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}

/*
 * Coupon discount in which code is the only required field. Every other property is nullable and
 * defaults to null, and valueType maps to the nested enum by its JSON name.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponDiscount(
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "value_type") val valueType: ValueType? = null,
    @Json(name = "value") val value: Int? = null,
    @Json(name = "item_ids") val itemIds: List<Int>? = null,
    @Json(name = "payment_method_types") val paymentMethodTypes: List<String>? = null,
    @Json(name = "is_campaign_coupon") val isCampaignCoupon: Boolean? = null
) {
    @JsonClass(generateAdapter = false)
    enum class ValueType(internal val value: String) {
        @Json(name = "reduce") REDUCE("reduce"),
        @Json(name = "rate") RATE("rate"),
        /**
         * An incoming string that matches none of these names fails to map to any constant.
         */
        @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}

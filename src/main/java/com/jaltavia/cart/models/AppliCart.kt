/*
 * Models one shop's cart as exchanged in JSON, with each property mapped to the snake_case key
 * named beside it.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first four properties have no default, so a generated adapter rejects JSON that lacks any of
 * them, while the rest become null when their key is absent.
 */
@JsonClass(generateAdapter = true)
data class AppliCart(
        @Json(name = "shop_id") val shopId: String,
        @Json(name = "shop_name") val shopName: String,
        @Json(name = "shop_age_verification") val shopAgeVerification: Boolean,
        @Json(name = "cart_lines") val cartLines: List<AppliCartLine>,

        @Json(name = "id") val id: String? = null,
        @Json(name = "shop_url") val shopUrl: String? = null,
        @Json(name = "shop_default_shipping_fee") val shopDefaultShippingFee: Int? = null,
        @Json(name = "membership_point") val membershipPoint: MembershipPoint? = null,
        @Json(name = "remain_free_shipping_amount_when_domestic_shipping") val remainFreeShippingAmountWhenDomesticShipping: Int? = null,
        @Json(name = "minimum_free_shipping_amount_when_domestic_shipping") val minimumFreeShippingAmountWhenDomesticShipping: Int? = null,
        @Json(name = "sub_total_amount_of_item") val subTotalAmountOfItem: Int? = null,
        @Json(name = "is_completed") val isCompleted: Boolean? = null
)

/*
 * Describes a checkout as decoded from JSON with Moshi: identifiers, the contact mail address, the
 * total with its item, shipping and discount subtotals, free-shipping thresholds, flags for which
 * steps the checkout needs or allows, and nested lines, addresses, shipping choices, coupon,
 * delivery and takeout requirements and membership data. Each JSON key is bound to its property by
 * an explicit @Json name, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's adapter at compile time, so every nested type it
 * refers to must also be readable by the same Moshi instance. Every property is nullable and
 * defaults to null, so a key missing from the payload decodes to null instead of failing. Readers
 * must therefore handle null for every field, including the amounts and the can_complete and
 * is_completed flags.
 */
@JsonClass(generateAdapter = true)
data class Checkout(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "cart_id")
    val cartId: String? = null,
    @Json(name = "mail_address")
    val mailAddress: String? = null,
    @Json(name = "total_amount")
    val totalAmount: Int? = null,
    @Json(name = "sub_total_amount_of_item")
    val subTotalAmountOfItem: Int? = null,
    @Json(name = "sub_total_amount_of_shipping")
    val subTotalAmountOfShipping: Int? = null,
    @Json(name = "sub_total_amount_of_discount")
    val subTotalAmountOfDiscount: Int? = null,
    @Json(name = "sub_total_amounts")
    val subTotalAmounts: List<SubTotalAmount>? = null,
    @Json(name = "have_free_shipping_when_domestic_shipping")
    val haveFreeShippingWhenDomesticShipping: Boolean? = null,
    @Json(name = "applied_free_shipping_when_domestic_shipping")
    val appliedFreeShippingWhenDomesticShipping: Boolean? = null,
    @Json(name = "remain_free_shipping_amount_when_domestic_shipping")
    val remainFreeShippingAmountWhenDomesticShipping: Int? = null,
    @Json(name = "minimum_free_shipping_amount_when_domestic_shipping")
    val minimumFreeShippingAmountWhenDomesticShipping: Int? = null,
    @Json(name = "requires_shipping")
    val requiresShipping: Boolean? = null,
    @Json(name = "requires_takeout_time")
    val requiresTakeoutTime: Boolean? = null,
    @Json(name = "accept_delivery_date_requirement")
    val acceptDeliveryDateRequirement: Boolean? = null,
    @Json(name = "accept_international_address")
    val acceptInternationalAddress: Boolean? = null,
    @Json(name = "can_complete")
    val canComplete: Boolean? = null,
    @Json(name = "lines")
    val lines: List<CheckoutLine>? = null,
    @Json(name = "coupon_discount")
    val couponDiscount: CouponDiscount? = null,
    @Json(name = "billing_address")
    val billingAddress: BillingAddress? = null,
    @Json(name = "shipping_address")
    val shippingAddress: ShippingAddress? = null,
    @Json(name = "shipping_methods")
    val shippingMethods: List<ShippingMethod>? = null,
    @Json(name = "shipping_lines")
    val shippingLines: List<ShippingLine>? = null,
    @Json(name = "shippable_prefectures")
    val shippablePrefectures: List<Int>? = null,
    @Json(name = "delivery_date_requirement")
    val deliveryDateRequirement: DeliveryDateRequirement? = null,
    @Json(name = "annotate")
    val annotate: Annotate? = null,
    @Json(name = "takeout_reservation_time")
    val takeoutReservationTime: TakeoutReservationTimeRequirement? = null,
    @Json(name = "membership_point")
    val membershipPoint: MembershipPoint? = null,
    @Json(name = "selected_membership_rewards")
    val selectedMembershipRewards: List<MembershipReward>? = null,
    @Json(name = "is_completed")
    val isCompleted: Boolean? = null
)

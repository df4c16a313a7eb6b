/*
 * Holds the optional detail flags and nested detail objects for a line item version. Each one maps
 * to a snake_case JSON key and defaults to null, so a JSON object may leave any of them out.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Has Moshi's codegen produce LineItemVersionDetailsJsonAdapter, which reads and writes these
 * eight keys.
 */
@JsonClass(
    generateAdapter = true,
)
data class LineItemVersionDetails(
    @Json(name = "digital_detail")
    val digitalDetail: Boolean? = null,

    @Json(name = "community_detail")
    val communityDetail: Boolean? = null,

    @Json(name = "takeout_detail")
    val takeoutDetail: Boolean? = null,

    @Json(name = "pre_order_detail")
    val preOrderDetail: PreOrderDetail? = null,

    @Json(name = "sale_detail")
    val saleDetail: SaleDetail? = null,

    @Json(name = "sales_period_detail")
    val salesPeriodDetail: SalesPeriodDetail? = null,

    @Json(name = "subscription_detail")
    val subscriptionDetail: SubscriptionDetail? = null,

    @Json(name = "lottery_detail")
    val lotteryDetail: LotteryDetail? = null,
)

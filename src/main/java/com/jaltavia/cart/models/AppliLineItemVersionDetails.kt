/*
 * Groups three optional detail objects, each null when its JSON key is absent, with a Moshi
 * adapter requested through generateAdapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliLineItemVersionDetails(
    @Json(name = "pre_order_detail")
    val preOrderDetail: PreOrderDetail? = null,

    @Json(name = "sale_detail")
    val saleDetail: SaleDetail? = null,

    @Json(name = "sales_period_detail")
    val salesPeriodDetail: SalesPeriodDetail? = null
)

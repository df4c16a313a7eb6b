/*
 * Immutable model of six snake_case JSON fields; none has a default, so its adapter requires every
 * key, present and non-null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodDetailCvsPayment(
    @Json(name = "is_use") val isUse: Boolean,
    @Json(name = "description") val description: String,
    @Json(name = "payment_month") val paymentMonth: String,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "deadline") val deadline: String,
    @Json(name = "fees") val fees: Int
)

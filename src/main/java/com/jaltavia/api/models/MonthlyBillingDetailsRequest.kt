/*
 * Request body with two optional parts, appli_commons and device_info, each defaulting to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyBillingDetailsRequest(
    @Json(name = "appli_commons")
    val appliCommons: AppliCommons? = null,
    @Json(name = "device_info")
    val deviceInfo: DeviceInfo? = null,
)

/*
 * Describes a convenience-store payment option with a required name, logo, type and active flag,
 * plus an optional barcode image string.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CvsPaymentItem(

    @Json(name = "name")
    val name: String,

    @Json(name = "logo")
    val logo: String,

    @Json(name = "cvs_type")
    val cvsType: CvsType,

    @Json(name = "is_active")
    val isActive: Boolean,

    @Json(name = "img_barcode")
    val imgBarcode: String? = null
) {

    /**
     * コンビニ種別
     *
     * Values: RENRETEC, UNKNOWN_DEFAULT_OPEN_API
     */
    @JsonClass(generateAdapter = false)
    enum class CvsType(val value: String) {
        @Json(name = "renretec")
        RENRETEC("renretec"),
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}

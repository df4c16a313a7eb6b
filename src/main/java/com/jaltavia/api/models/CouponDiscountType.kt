package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * クーポンの割引タイプ
 *
 * Values: RATE,REDUCE,UNKNOWN_DEFAULT_OPEN_API
 */

@JsonClass(generateAdapter = false)
enum class CouponDiscountType(val value: String) {
    @Json(name = "rate") RATE("rate"),
    @Json(name = "reduce") REDUCE("reduce"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode returns the wire value via toString, so RATE becomes "rate". decode matches exactly
     * or case-insensitively under Locale.ROOT, so "RATE" maps to RATE regardless of device locale.
     * Unmatched input returns null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is CouponDiscountType) "$data" else null

        /**
         * Returns a valid [CouponDiscountType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): CouponDiscountType? = CouponDiscountType.values().firstOrNull { value ->
            "$data" == value.toString() || "$data".lowercase(Locale.ROOT) == value.toString().lowercase(Locale.ROOT)
        }
    }
}

package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentMethod(val value: kotlin.String) {

    @Json(name = "cvs_payment")
    CVS_PAYMENT("cvs_payment"),

    @Json(name = "bank_transfer")
    BANK_TRANSFER("bank_transfer"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is PaymentMethod) "$data" else null

        /**
         * Returns a valid [PaymentMethod] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): PaymentMethod? = data?.let {
          val normalizedData = "$it".lowercase()
          // This matches the enum itself or any string equal to a value ignoring case, so
          // "CVS_PAYMENT" yields CVS_PAYMENT. Null or unmatched input yields null.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

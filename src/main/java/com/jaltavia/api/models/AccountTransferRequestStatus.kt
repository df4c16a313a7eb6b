/*
 * Enumerates transfer request statuses for Moshi. Each constant is serialized by a @Json name
 * equal to its value, and toString prints that value. The companion encode and decode convert
 * between instances and their string form.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AccountTransferRequestStatus(val value: kotlin.String) {

    @Json(name = "unapplied") UNAPPLIED("unapplied"),
    @Json(name = "applying") APPLYING("applying"),
    @Json(name = "failed") FAILED("failed"),
    @Json(name = "registered") REGISTERED("registered"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] if it is an [AccountTransferRequestStatus], null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AccountTransferRequestStatus) "$data" else null

        /**
         * Returns a valid [AccountTransferRequestStatus] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): AccountTransferRequestStatus? = data?.let {
            // Matching lowercases both sides, so "FAILED" or "Failed" decodes to FAILED. A string
            // that matches nothing gives null, not UNKNOWN_DEFAULT_OPEN_API.
            val normalizedData = it.toString().lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == value.toString().lowercase()
            }
        }
    }
}

/*
 * Lists the eKYC status values that travel as JSON strings; Moshi maps each constant to its wire
 * name, and the companion converts between constants and those same strings.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** eKYCステータス */
@JsonClass(generateAdapter = false)
enum class EkycStatus(val value: String) {
    /** 未eKYC未申請 */
    @Json(name="unapplied")
    UNAPPLIED("unapplied"),

    /** eKYC担当者による目視確認待ち */
    @Json(name="waiting")
    WAITING("waiting"),

    /** 運用スタッフ目視未確認 */
    @Json(name="processing")
    PROCESSING("processing"),

    /** eKYC審査未完了 */
    @Json(name="rejected")
    REJECTED("rejected"),

    /** 審査済み */
    @Json(name="applied")
    APPLIED("applied"),

    @Json(name="unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the wire string, which both encode and decode rely on.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Any input that is not an EkycStatus, including null, yields null.
         */
        fun encode(data: Any?): String? =
            if (data is EkycStatus) {
                data.toString()
            } else {
                null
            }

        // Matches either the enum instance itself or its value, case-insensitively
        fun decode(data: Any?): EkycStatus? =
            if (data != null) {
                val lowerCase = data.toString().lowercase()
                // For example, "WAITING" lowercases to "waiting" and gives WAITING; unmatched text
                // returns null rather than UNKNOWN_DEFAULT_OPEN_API.
                values().firstOrNull {
                    data == it || lowerCase == it.toString().lowercase()
                }
            } else {
                null
            }
    }
}

/*
 * Moshi adapter mapping OffsetDateTime to and from ISO text that includes an offset.
 */
package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Custom moshi adapter for offset date time data type.
 */
class OffsetDateTimeAdapter {
    /**
     * Text lacking an offset fails to parse; the parsed offset is kept as given rather than
     * converted to UTC.
     */
    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @ToJson
    fun toJson(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}

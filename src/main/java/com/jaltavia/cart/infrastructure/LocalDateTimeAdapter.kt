/*
 * Moshi adapter mapping LocalDateTime to and from ISO text without an offset.
 */
package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Custom moshi adapter for local date time data type.
 */
class LocalDateTimeAdapter {
    /**
     * Seconds and fractions are optional; text that carries an offset fails to parse.
     */
    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}

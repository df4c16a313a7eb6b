/*
 * Moshi adapter converting LocalDate to and from year-month-day JSON strings.
 */
package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Custom moshi adapter for local date data type.
 */
class LocalDateAdapter {
    /**
     * Throws DateTimeParseException when the text is not a full ISO local date.
     */
    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    fun toJson(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)
}

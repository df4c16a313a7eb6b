package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Custom moshi adapter for big decimal data type.
 */
class BigDecimalAdapter {
    /**
     * Malformed numbers throw NumberFormatException.
     */
    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    /**
     * toPlainString avoids exponent form: 1E+3 is written as "1000".
     */
    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}

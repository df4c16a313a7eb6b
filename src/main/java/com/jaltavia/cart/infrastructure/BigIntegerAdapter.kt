package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

/**
 * Custom moshi adapter for big integer data type.
 */
class BigIntegerAdapter {
    /**
     * Fractions are rejected: "1.5" throws NumberFormatException.
     */
    @FromJson
    fun fromJson(value: String): BigInteger = BigInteger(value)

    @ToJson
    fun toJson(value: BigInteger): String = value.toString()
}

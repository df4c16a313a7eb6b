package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Custom moshi adapter for byte array data type, as the string of its bytes.
 */
class ByteArrayAdapter {
    @ToJson
    fun toJson(data: ByteArray): String = String(data)

    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray()
}

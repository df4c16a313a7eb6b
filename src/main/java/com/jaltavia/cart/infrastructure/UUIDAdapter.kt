package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

/**
 * Custom moshi adapter for uuid data type.
 */
class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)

    /**
     * Output is lowercase, so an uppercase input does not round-trip unchanged.
     */
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()
}

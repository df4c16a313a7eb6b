/*
 * Reads and writes RecoveryTicket as a JSON object with optional nullable strings under "cart_id"
 * and "recovery_token". fromJson tracks in a bitmask which keys appeared and, unless both did,
 * builds the ticket through the reflective defaults constructor cached in constructorRef. toJson
 * writes both names every time.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecoveryTicketJsonAdapter(moshi: Moshi) : JsonAdapter<RecoveryTicket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart_id", "recovery_token")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cartId")

    /**
     * Filled lazily on the first parse that lacks a key, then reused by later parses.
     */
    @Volatile
    private var constructorRef: Constructor<RecoveryTicket>? = null

    override fun fromJson(reader: JsonReader): RecoveryTicket {
        var cartId: String? = null
        var recoveryToken: String? = null
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // One String? adapter serves both properties; a JSON null here is accepted and
                    // still clears the bit.
                    cartId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    recoveryToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4, which means both keys were present.
        if (mask0 == -4) {
            return RecoveryTicket(
                cartId = cartId,
                recoveryToken = recoveryToken
            )
        }
        // Some properties were absent, so use the defaults constructor
        val localConstructor: Constructor<RecoveryTicket> = this.constructorRef
            ?: RecoveryTicket::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // For example, when only "cart_id" is present mask0 stays at -2, whose bit 2 makes
        // recoveryToken take its default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(cartId, recoveryToken, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RecoveryTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_id")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("recovery_token")
        stringAdapter.toJson(writer, value_.recoveryToken)
        writer.endObject()
    }

    /**
     * Capacity 36 is 21 prefix characters, 14 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RecoveryTicket").append(')')
    }
}

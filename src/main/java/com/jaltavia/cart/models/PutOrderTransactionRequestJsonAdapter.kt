/*
 * Converts PutOrderTransactionRequest to and from a JSON object whose only recognised key is
 * "payment", handing the nested value to the Payment adapter taken from the Moshi instance.
 * fromJson scans the whole object, skipping unknown keys, and builds the request only after the
 * object is closed, while toJson writes the single key back.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutOrderTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PutOrderTransactionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment")

    private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(),
        "payment")

    override fun fromJson(reader: JsonReader): PutOrderTransactionRequest {
        var payment: Payment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for payment fails here rather than being stored, since the property
                // is non-null.
                0 -> payment = paymentAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payment", "payment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Payment is still null here only when the key never appeared; if the key repeats, the
        // last value read wins.
        return PutOrderTransactionRequest(
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PutOrderTransactionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PutOrderTransactionRequest").append(')')
    }
}

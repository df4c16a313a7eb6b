/*
 * Reads and writes PutTdsCreditCardOrderTransactionRequest as a JSON object holding one string
 * under "dravilia_charge_id", using Moshi's String adapter for the value. fromJson consumes the
 * whole object before it builds the request, and toJson always emits the key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutTdsCreditCardOrderTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PutTdsCreditCardOrderTransactionRequest>() {
    /**
     * "dravilia_charge_id" is index 0. Every other name gets -1 and is skipped, so extra server
     * fields never fail a parse.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dravilia_charge_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "draviliaChargeId")

    override fun fromJson(reader: JsonReader): PutTdsCreditCardOrderTransactionRequest {
        var draviliaChargeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with an unexpected-null error, which is
                // separate from the missing-key error raised after the loop.
                0 -> draviliaChargeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("draviliaChargeId", "dravilia_charge_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, draviliaChargeId is still null here, and the request fails as a
        // missing property.
        return PutTdsCreditCardOrderTransactionRequest(
            draviliaChargeId = draviliaChargeId ?: throw Util.missingProperty("draviliaChargeId",
                "dravilia_charge_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PutTdsCreditCardOrderTransactionRequest?) {
        // This adapter cannot write null directly; callers who want null output must use the
        // nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dravilia_charge_id")
        stringAdapter.toJson(writer, value_.draviliaChargeId)
        writer.endObject()
    }

    /**
     * Capacity 61 matches the result exactly: 21 characters of prefix, 39 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("PutTdsCreditCardOrderTransactionRequest").append(')')
    }
}

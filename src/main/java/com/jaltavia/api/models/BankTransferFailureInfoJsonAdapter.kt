/*
 * Converts BankTransferFailureInfo to and from a JSON object with the keys bank_transfer_date and
 * fees, passing each value to a String or Int adapter taken from the Moshi instance at
 * construction. Reading collects the keys in any order into nullable locals and builds the result
 * only after endObject, so both a JSON null and an absent key end in an error.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankTransferFailureInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BankTransferFailureInfo>() {

    /**
     * selectName returns the index of a matching key here (0 for bank_transfer_date, 1 for fees)
     * or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bank_transfer_date", "fees")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankTransferDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fees")

    override fun toString(): String {
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(").append("BankTransferFailureInfo").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): BankTransferFailureInfo {
        reader.beginObject()
        var bankTransferDate: String? = null
        var fees: Int? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bankTransferDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankTransferDate", "bank_transfer_date", reader)
                1 -> fees = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees", "fees", reader)
            }
        }
        reader.endObject()
        return BankTransferFailureInfo(
                bankTransferDate = bankTransferDate ?: throw Util.missingProperty("bankTransferDate", "bank_transfer_date", reader),
                fees = fees ?: throw Util.missingProperty("fees", "fees", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankTransferFailureInfo?) {
        // Null is rejected rather than written; callers that need JSON null use the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_transfer_date")
        stringAdapter.toJson(writer, value.bankTransferDate)
        writer.name("fees")
        intAdapter.toJson(writer, value.fees)
        writer.endObject()
    }
}

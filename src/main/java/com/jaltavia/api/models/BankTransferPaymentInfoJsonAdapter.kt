/*
 * Reads and writes BankTransferPaymentInfo as a two-field JSON object, sending the date through
 * one Moshi adapter and the fee through another. fromJson gathers values while walking the keys,
 * then checks that both were seen before calling the constructor; toJson always emits
 * bank_transfer_date followed by fees.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankTransferPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BankTransferPaymentInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bank_transfer_date", "fees")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankTransferDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fees")

    /**
     * Names the adapter in debug output; the builder size is only an initial capacity.
     */
    override fun toString(): String {
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(").append("BankTransferPaymentInfo").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): BankTransferPaymentInfo {
        reader.beginObject()
        var bankTransferDate: String? = null
        var fees: Int? = null
        while (reader.hasNext()) {
            // Keys outside options, such as an extra "currency" field, yield -1, and both the name
            // and its whole value, however nested, are skipped, so unknown fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The elvis throw fires when the key is present with a JSON null value, which is a
                // different error from the missing-key one raised at construction below.
                0 -> bankTransferDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankTransferDate", "bank_transfer_date", reader)
                1 -> fees = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees", "fees", reader)
            }
        }
        reader.endObject()
        return BankTransferPaymentInfo(
                bankTransferDate = bankTransferDate ?: throw Util.missingProperty("bankTransferDate", "bank_transfer_date", reader),
                fees = fees ?: throw Util.missingProperty("fees", "fees", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankTransferPaymentInfo?) {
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

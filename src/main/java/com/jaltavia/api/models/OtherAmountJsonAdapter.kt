/*
 * Reads and writes OtherAmount as a two-key JSON object, name and amount, through Moshi's string
 * and int adapters. fromJson collects both values in any order, skips unknown keys and fails if
 * either value is null or absent; toJson always writes both keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtherAmountJsonAdapter(moshi: Moshi) : JsonAdapter<OtherAmount>() {

    /**
     * Index 0 is name and index 1 is amount, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    /**
     * Capacity 33 equals the 21-character prefix, plus the 11-character class name, plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
                append("GeneratedJsonAdapter(")
                append("OtherAmount")
                append(')')
            }

    override fun fromJson(reader: JsonReader): OtherAmount {
        reader.beginObject()
        var name: String? = null
        var amount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for name or amount throws immediately instead of falling through
                    // to the missing-property check.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
        }
        reader.endObject()
        // Both values are checked only after endObject, so an object with just a name fails,
        // reporting amount as missing.
        return OtherAmount(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtherAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}

/*
 * Converts between JSON objects with keys name, percentage and total_amount and MembershipPoint
 * using Moshi. fromJson streams the object once and hands each value to an adapter taken from
 * Moshi at construction. It builds the result only after the closing brace, so all three keys are
 * required; toJson writes them back in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MembershipPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipPoint>() {
    /**
     * Key order fixes the indexes selectName returns (0 name, 1 percentage, 2 total_amount), so
     * reordering needs matching changes in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "percentage",
            "total_amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "percentage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalAmount")

    /**
     * Nullable locals tell a key never seen apart from one already read. A repeated key keeps its
     * last value, and an explicit JSON null throws at once rather than at the missing-property
     * check.
     */
    override fun fromJson(reader: JsonReader): MembershipPoint {
        var name: String? = null
        var percentage: Float? = null
        var totalAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are consumed so the reader stays aligned
                    // for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> percentage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
                        "percentage", reader)
                2 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
                        "total_amount", reader)
            }
        }
        reader.endObject()
        return MembershipPoint(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                percentage = percentage ?: throw Util.missingProperty("percentage", "percentage",
                        reader),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount",
                        "total_amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MembershipPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("percentage")
        floatAdapter.toJson(writer, value_.percentage)
        writer.name("total_amount")
        intAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is the exact output length: the 21-character prefix, the 15-character type
        // name and the closing parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("MembershipPoint").append(')').toString()
    }
}

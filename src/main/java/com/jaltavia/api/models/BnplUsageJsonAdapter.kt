/*
 * Reads and writes BnplUsage as a JSON object with "limit", "amount_used" and "available".
 * fromJson accepts the keys in any order, skips unknown ones, and rejects both explicit nulls and
 * absent keys, because every property is required. toJson writes the three keys in fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BnplUsageJsonAdapter(moshi: Moshi) : JsonAdapter<BnplUsage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit",
        "amount_used",
        "available"
    )
    /**
     * One Int adapter serves both "limit" and "available"; the name passed only labels it for
     * Moshi error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "limit")
    private val amountUsedAdapter: JsonAdapter<AmountUsed> = moshi.adapter(AmountUsed::class.java, kotlin.collections.emptySet(), "amountUsed")

    override fun fromJson(reader: JsonReader): BnplUsage {
        var limit: Int? = null
        var amountUsed: AmountUsed? = null
        var available: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the options order: 0 is limit, 1 is amount_used, 2 is
            // available.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null throws at once instead of leaving limit unset; a repeated key
                    // keeps its last value.
                    limit = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("limit", "limit", reader)
                }
                1 -> {
                    amountUsed = this.amountUsedAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("amountUsed", "amount_used", reader)
                }
                2 -> {
                    available = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("available", "available", reader)
                }
            }
        }
        reader.endObject()
        // Any key that never appeared is still null here and throws missingProperty, which names
        // both the Kotlin property and the JSON key.
        return BnplUsage(
            limit = limit ?: throw com.squareup.moshi.internal.Util.missingProperty("limit", "limit", reader),
            amountUsed = amountUsed ?: throw com.squareup.moshi.internal.Util.missingProperty("amountUsed", "amount_used", reader),
            available = available ?: throw com.squareup.moshi.internal.Util.missingProperty("available", "available", reader),
        )
    }

    /**
     * Null input throws, so this adapter alone never emits a JSON null for the whole object.
     */
    override fun toJson(writer: JsonWriter, value: BnplUsage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        this.intAdapter.toJson(writer, value.limit)
        writer.name("amount_used")
        this.amountUsedAdapter.toJson(writer, value.amountUsed)
        writer.name("available")
        this.intAdapter.toJson(writer, value.available)
        writer.endObject()
    }

    /**
     * Capacity 31 equals the length of "GeneratedJsonAdapter(BnplUsage)": 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BnplUsage").append(')') }
}

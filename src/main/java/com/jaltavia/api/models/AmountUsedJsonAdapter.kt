/*
 * Converts AmountUsed to and from a JSON object with Moshi, reading both fields through one shared
 * Int adapter. fromJson walks the object's names, skips unknown ones and builds the instance only
 * after endObject. A missing or null field therefore fails instead of defaulting. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AmountUsedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmountUsed>() {

    /**
     * Index order matters: selectName returns 0 for pay_id and 1 for others, and the when branches
     * rely on this.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pay_id", "others")

    private val intAdapter: JsonAdapter<kotlin.Int> =
        moshi.adapter(kotlin.Int::class.java, emptySet(), "payId")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AmountUsed").append(')')
    }

    override fun fromJson(reader: JsonReader): AmountUsed = reader.run {
        var payId: kotlin.Int? = null
        var others: kotlin.Int? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null for either key throws at once rather than leaving the local null.
                0 -> payId = intAdapter.fromJson(this) ?: throw unexpectedNull("payId", "pay_id", this)
                1 -> others = intAdapter.fromJson(this) ?: throw unexpectedNull("others", "others", this)
                -1 -> { // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()

        AmountUsed(
            payId = payId ?: throw missingProperty("payId", "pay_id", this),
            others = others ?: throw missingProperty("others", "others", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: AmountUsed?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.run {
        beginObject()
        writer.name("pay_id")
        intAdapter.toJson(this, value.payId)
        writer.name("others")
        intAdapter.toJson(this, value.others)
        endObject()
        }
    }
}

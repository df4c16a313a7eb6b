/*
 * Reads and writes BnplUser as a JSON object with a single required boolean "using_bnpl". fromJson
 * skips unknown keys, throws on an explicit null, and throws when the key is absent. toJson writes
 * only that key.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BnplUserJsonAdapter(moshi: Moshi) : JsonAdapter<BnplUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "using_bnpl"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "usingBnpl")

    override fun fromJson(reader: JsonReader): BnplUser {
        var usingBnpl: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only match, since options holds one name; every other key returns -1
            // and is skipped along with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The Boolean? local stays null until the key is read, which lets the
                    // missing-key check after the loop tell absence apart from false.
                    usingBnpl = this.booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("usingBnpl", "using_bnpl", reader)
                }
            }
        }
        reader.endObject()
        return BnplUser(
            usingBnpl = usingBnpl ?: throw com.squareup.moshi.internal.Util.missingProperty("usingBnpl", "using_bnpl", reader),
        )
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BnplUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("using_bnpl")
        this.booleanAdapter.toJson(writer, value.usingBnpl)
        writer.endObject()
    }

    /**
     * 30 is the length of "GeneratedJsonAdapter(BnplUser)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BnplUser").append(')') }
}

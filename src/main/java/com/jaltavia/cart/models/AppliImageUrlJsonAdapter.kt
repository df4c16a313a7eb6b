/*
 * Converts AppliImageUrl to and from a JSON object with Moshi. Both host and path are required, so
 * there is no mask or default constructor. Unknown keys are skipped, and toJson writes host then
 * path.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppliImageUrlJsonAdapter(moshi: Moshi) : JsonAdapter<AppliImageUrl>() {

    private val options: JsonReader.Options = JsonReader.Options.of("host", "path")

    /**
     * One String adapter serves both fields; "host" is only the name passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "host",
    )

    override fun fromJson(reader: JsonReader): AppliImageUrl {
        var hostOrNull: String? = null
        var pathOrNull: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys reject JSON null immediately, and a later duplicate overwrites the
                // earlier value.
                HOST -> hostOrNull = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
                PATH -> pathOrNull = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absence is checked only after endObject and host comes first, so a document missing both
        // keys reports host.
        val hostOrThrow: String = hostOrNull ?: throw Util.missingProperty("host", "host", reader)
        val pathOrThrow: String = pathOrNull ?: throw Util.missingProperty("path", "path", reader)

        return AppliImageUrl(
            host = hostOrThrow,
            path = pathOrThrow,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppliImageUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)

        writer.endObject()
    }

    /**
     * 35 is 21 prefix characters, 13 for AppliImageUrl and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 35) {
            append("GeneratedJsonAdapter(").append("AppliImageUrl").append(')')
        }

    companion object {
        private const val HOST: Int = 0
        private const val PATH: Int = 1
    }
}

/*
 * Reads and writes WebCartErrors as a JSON object with Moshi, delegating the "errors" list to a
 * List<WebCartError> adapter.
 */
package `in`.thebase.base.cart.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.jaltavia.cart.models.WebCartError

class WebCartErrorsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebCartErrors>() {
    /**
     * With these options, selectName returns 0 for "errors" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("errors")

    private val errorsAdapter = moshi.adapter<List<WebCartError>>(
        Types.newParameterizedType(List::class.java, WebCartError::class.java),
        emptySet(),
        "errors",
    )

    override fun fromJson(reader: JsonReader): WebCartErrors {
        reader.beginObject()

        var errors: List<WebCartError>? = null

        // If "errors" appears more than once, the last occurrence overwrites the earlier ones.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errors = errorsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // When the key never appears, errors stays null in the result.
        return WebCartErrors(
            errors = errors,
        )
    }

    /**
     * A null top-level value throws; callers must use nullSafe() to write it.
     */
    override fun toJson(writer: JsonWriter, value_: WebCartErrors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 13 for
        // "WebCartErrors" and 1 for ")".
        return buildString(35) {
            append("GeneratedJsonAdapter(")
                .append("WebCartErrors")
                .append(')')
        }
    }
}

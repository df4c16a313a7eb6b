/*
 * Converts GetInstallmentAmountsRequest to and from JSON with Moshi's streaming API, using one Int
 * child adapter for purchase_amount. fromJson scans the object and skips unknown keys. It fails if
 * purchase_amount is null or absent. No default-argument handling is needed, since the only
 * property has no default.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GetInstallmentAmountsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetInstallmentAmountsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchase_amount",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "purchaseAmount")

    /**
     * The capacity of 50 equals 21 prefix characters, 28 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetInstallmentAmountsRequest")
            .append(')') }

    override fun fromJson(reader: JsonReader): GetInstallmentAmountsRequest {
        // Nullable so that absence can be detected after the loop and reported through
        // Util.missingProperty.
        var purchaseAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null comes back from the adapter as null and is rejected, since the
                    // property is a non-null Int.
                    purchaseAmount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("purchaseAmount", "purchase_amount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetInstallmentAmountsRequest(
            purchaseAmount = purchaseAmount ?:
                    throw Util.missingProperty("purchaseAmount", "purchase_amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetInstallmentAmountsRequest?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("purchase_amount")
            intAdapter.toJson(writer, value_.purchaseAmount)
            endObject()
        }
    }
}

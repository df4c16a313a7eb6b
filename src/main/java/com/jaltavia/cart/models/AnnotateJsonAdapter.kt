/*
 * Reads and writes Annotate as a JSON object with two boolean consent keys and a remark string.
 * fromJson holds each value in a nullable local so it can tell a key that never appeared from one
 * that did. Once the object ends, it requires all three values and builds Annotate directly, since
 * no property has a default. Both booleans share one adapter, and unknown keys are skipped.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class AnnotateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Annotate>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customer_accepts_membership",
        "customer_accepts_marketing",
        "remark"
    )

    /**
     * On the JVM, Boolean::class.java is the primitive boolean class, and this one adapter serves
     * both consent flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "customerAcceptsMembership")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "remark")

    override fun fromJson(reader: JsonReader): Annotate {
        var customerAcceptsMembership: Boolean? = null
        var customerAcceptsMarketing: Boolean? = null
        var remark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null for a key that is present, unexpectedNull fails at
                // once instead of storing the value. A repeated key overwrites the earlier value.
                0 -> customerAcceptsMembership = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("customerAcceptsMembership",
                        "customer_accepts_membership", reader)
                1 -> customerAcceptsMarketing = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("customerAcceptsMarketing",
                        "customer_accepts_marketing", reader)
                2 -> remark = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("remark", "remark", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so a body without remark is read to its
        // end before missingProperty reports it.
        return Annotate(
            customerAcceptsMembership = customerAcceptsMembership ?:
                throw Util.missingProperty("customerAcceptsMembership",
                    "customer_accepts_membership", reader),
            customerAcceptsMarketing = customerAcceptsMarketing ?:
                throw Util.missingProperty("customerAcceptsMarketing",
                    "customer_accepts_marketing", reader),
            remark = remark ?:
                throw Util.missingProperty("remark", "remark", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Annotate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, but key order does not matter when
        // reading.
        writer.beginObject()
        writer.name("customer_accepts_membership")
        booleanAdapter.toJson(writer, value.customerAcceptsMembership)
        writer.name("customer_accepts_marketing")
        booleanAdapter.toJson(writer, value.customerAcceptsMarketing)
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is 21 + 8 + 1, the exact length built.
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("Annotate")
            append(')')
        }
    }
}

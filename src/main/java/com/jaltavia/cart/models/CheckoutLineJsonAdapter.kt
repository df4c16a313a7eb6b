/*
 * Converts a CheckoutLine to and from a JSON object keyed id, line_item and quantity, handing each
 * value to an adapter obtained from Moshi at construction. Reading collects each field into a
 * nullable local and builds the object only after all three arrived non-null. Writing always emits
 * the three keys in a fixed order. No state changes after construction.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * A `JsonAdapter` for [CheckoutLine].
 */
class CheckoutLineJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutLine>() {
    /**
     * The index of each name here is what selectName returns, so 0 means id, 1 line_item and 2
     * quantity; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "line_item", "quantity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val lineItemAdapter: JsonAdapter<LineItem> = moshi.adapter(LineItem::class.java, emptySet(), "lineItem")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "quantity")
    override fun fromJson(reader: JsonReader): CheckoutLine {
        var id: String? = null
        var lineItem: LineItem? = null
        var quantity: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins. An explicit JSON
            // null fails at once with unexpectedNull instead of waiting for the missing-property
            // checks below.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    lineItem = lineItemAdapter.fromJson(reader)
                    if (lineItem == null) {
                        throw Util.unexpectedNull("lineItem", "line_item", reader)
                    }
                }
                2 -> {
                    quantity = longAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unrecognised name and its whole value, nested objects or arrays
                    // included, are both consumed so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null here, so {"id":"a","quantity":2}
        // fails with missingProperty for lineItem.
        if (id == null) throw Util.missingProperty("id", "id", reader)

        if (lineItem == null) throw Util.missingProperty("lineItem", "line_item", reader)

        if (quantity == null) throw Util.missingProperty("quantity", "quantity", reader)

        return CheckoutLine(
            id = id,
            lineItem = lineItem,
            quantity = quantity
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutLine?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("line_item")
        lineItemAdapter.toJson(writer, value.lineItem)

        writer.name("quantity")
        longAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CheckoutLine" + ")"
    }
}

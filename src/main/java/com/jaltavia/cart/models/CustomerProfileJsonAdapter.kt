/*
 * Converts CustomerProfile to and from a JSON object for Moshi. Reading matches keys against a
 * fixed name table, reads shop_id through a String adapter and both flags through one Boolean
 * adapter, skips unknown keys, and builds the object only after the closing brace. All three
 * properties are required, so a missing or null value throws instead of taking a default. Writing
 * emits all three keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CustomerProfileJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerProfile>() {
    /**
     * The index order here drives the branches in fromJson: 0 is shop_id, 1 is is_following and 2
     * is is_ordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "is_following",
            "is_ordered")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "shopId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isFollowing")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CustomerProfile").append(')') }

    override fun fromJson(reader: JsonReader): CustomerProfile {
        var shopId: String? = null
        var isFollowing: Boolean? = null
        var isOrdered: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, and a repeated key overwrites the
                // earlier value.
                0 -> shopId = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("shopId", "shop_id", reader)
                1 -> isFollowing = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("isFollowing", "is_following", reader)
                2 -> isOrdered = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("isOrdered", "is_ordered", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed so that the next hasNext sees
                    // the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty; for example,
        // an object with only shop_id fails on isFollowing.
        return CustomerProfile(
                shopId = shopId ?: throw missingProperty("shopId", "shop_id", reader),
                isFollowing = isFollowing ?: throw missingProperty("isFollowing", "is_following",
                        reader),
                isOrdered = isOrdered ?: throw missingProperty("isOrdered", "is_ordered", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerProfile?) {
        if (value_ == null) {
            // Callers who need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_id")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("is_following")
        booleanAdapter.toJson(writer, value_.isFollowing)
        writer.name("is_ordered")
        booleanAdapter.toJson(writer, value_.isOrdered)
        writer.endObject()
    }
}

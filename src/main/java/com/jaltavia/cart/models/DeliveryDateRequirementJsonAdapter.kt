/*
 * Maps DeliveryDateRequirement to and from JSON, using one String adapter for both fields.
 * fromJson clears one mask bit for each key it sees and skips unknown keys. After endObject it
 * calls the direct constructor when both keys appeared, or a cached reflective default-argument
 * constructor otherwise. toJson always writes both keys in declaration order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryDateRequirementJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeliveryDateRequirement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_date",
            "delivery_timezone")

    /**
     * One adapter serves both the date and the timezone because both are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deliveryDate")

    @Volatile
    private var constructorRef: Constructor<DeliveryDateRequirement>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DeliveryDateRequirement").append(')') }

    override fun fromJson(reader: JsonReader): DeliveryDateRequirement {
        var deliveryDate: String? = null
        var deliveryTimezone: String? = null
        reader.beginObject()
        // Bit 0 marks delivery_date and bit 1 marks delivery_timezone; a bit still set means that
        // key was not seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deliveryDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    deliveryTimezone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~3 means both bits were cleared. With only delivery_date present, mask0 is ~1
        // (0xFFFFFFFE), which differs, so the reflective path runs and deliveryTimezone takes its
        // null default.
        return if (mask0 == 0x00000003.inv()) {
            DeliveryDateRequirement(
                deliveryDate = deliveryDate,
                deliveryTimezone = deliveryTimezone
            )
        } else {
            // The parameter types must match the two Strings plus the Int mask and the marker, in
            // declaration order, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<DeliveryDateRequirement> = this.constructorRef ?:
                    DeliveryDateRequirement::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                deliveryDate,
                deliveryTimezone,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryDateRequirement?) {
        if (value_ == null) {
            // Throws for a null argument; callers writing nullable values must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_date")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("delivery_timezone")
        stringAdapter.toJson(writer, value_.deliveryTimezone)
        writer.endObject()
    }
}

/*
 * Reads and writes ShippingFeePair as JSON with location and amount keys. fromJson clears mask bit
 * 0 when location appears and bit 1 when amount appears. If both appeared, it calls the primary
 * constructor; otherwise it uses a cached reflective constructor that applies Kotlin defaults to
 * the parameters still flagged.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ShippingFeePairJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShippingFeePair>() {
    @Volatile
    private var constructorRef: Constructor<ShippingFeePair>? = null

    /**
     * Index 0 is location and index 1 is amount, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "amount")

    /**
     * Despite its name, this adapter is typed String?, so a JSON null for location is kept as
     * null.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "location")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): ShippingFeePair {
        reader.beginObject()

        var location: String? = null
        var amount: Int? = null
        // Example: if only amount is present, bit 1 is cleared to give 0xffff_fffd rather than
        // 0xffff_fffc, so location takes its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffff_fffe.toInt()
                }
                1 -> {
                    amount = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffff_fffd.toInt()
                }
            }
        }
        reader.endObject()

        if (mask == 0xffff_fffc.toInt()) {
            return ShippingFeePair(
                location,
                amount,
            )
        } else {
            // The primitive Int parameter receives the mask, and the DefaultConstructorMarker slot
            // receives null below.
            val localConstructor: Constructor<ShippingFeePair> = this.constructorRef ?: ShippingFeePair::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                location,
                amount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShippingFeePair?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        this.stringAdapter.toJson(writer, value_.location)
        writer.name("amount")
        this.nullableIntAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("ShippingFeePair").append(')')
            .toString()
    }
}

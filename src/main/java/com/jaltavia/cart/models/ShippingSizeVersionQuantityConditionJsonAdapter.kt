/*
 * Reads and writes ShippingSizeVersionQuantityCondition as a JSON object with "min" and "max".
 * fromJson clears one mask bit per key it sees, then builds the object directly when both were
 * read, or else through Kotlin's defaults constructor, which is cached after the first lookup.
 * toJson writes both keys through the same Int? adapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

internal class ShippingSizeVersionQuantityConditionJsonAdapter(moshi: Moshi) :
        JsonAdapter<ShippingSizeVersionQuantityCondition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")
    /**
     * One boxed Int? adapter serves both min and max, since they share a type.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, kotlin.collections.emptySet(), "min")

    @Volatile
    private var constructorRef: Constructor<ShippingSizeVersionQuantityCondition>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShippingSizeVersionQuantityCondition {
        var min: Int? = null
        var max: Int? = null
        // Bit 0 tracks min and bit 1 tracks max; a bit left set tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    min = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    max = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipped entries leave the mask untouched, so extra keys never change which
                    // constructor is used.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffc.toInt()) {
            return ShippingSizeVersionQuantityCondition(min,max)
        } else {
            // Example: {"max": 5} leaves mask 0xfffffffe, so min takes its default null and max is
            // 5; the boxed Int types match the nullable parameters.
            val localConstructor: Constructor<ShippingSizeVersionQuantityCondition> =
                this.constructorRef ?:
                ShippingSizeVersionQuantityCondition::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The null argument fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(min, max, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ShippingSizeVersionQuantityCondition?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        // The key is written even when min is null; the adapter then receives null.
        integerAdapter.toJson(writer, value_.min)
        writer.name("max")
        integerAdapter.toJson(writer, value_.max)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("ShippingSizeVersionQuantityCondition").append(
            ')')
    }
}

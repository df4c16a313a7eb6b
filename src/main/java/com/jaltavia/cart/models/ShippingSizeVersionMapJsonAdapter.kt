/*
 * Converts ShippingSizeVersionMap to and from JSON objects with keys "type" and
 * "shippingFeePairs", passing each value to an adapter fetched from Moshi at construction.
 * fromJson records which keys appeared in a bit mask and uses it to choose a constructor. toJson
 * always writes both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor

internal class ShippingSizeVersionMapJsonAdapter(moshi: Moshi) :
        JsonAdapter<ShippingSizeVersionMap>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "shippingFeePairs")
    private val typeAdapter: JsonAdapter<ShippingSizeVersionMap.ShippingType> =
        moshi.adapter<ShippingSizeVersionMap.ShippingType>(ShippingSizeVersionMap.ShippingType::class.java, kotlin.collections.emptySet(),

        "type")
    private val shippingFeePairsAdapter: JsonAdapter<List<ShippingFeePair>?> =
        moshi.adapter<List<ShippingFeePair>?>(Types.newParameterizedType(List::class.java,
        ShippingFeePair::class.java), kotlin.collections.emptySet(), "shippingFeePairs")

    /**
     * Caches the defaults constructor; concurrent first calls may each look it up, and whichever
     * stores last stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingSizeVersionMap>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShippingSizeVersionMap {
        var type: ShippingSizeVersionMap.ShippingType? = null
        var shippingFeePairs: List<ShippingFeePair>? = null
        // All bits start set; reading a key clears its bit, so a bit still set means that
        // parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    shippingFeePairs = shippingFeePairsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested value, so unknown keys holding objects or
                    // arrays are also passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffc.toInt()) {
            return ShippingSizeVersionMap(type,shippingFeePairs)
        } else {
            // Example: if only "type" is present, mask is 0xfffffffe; bit 1 is still set, so
            // Kotlin's synthetic constructor gives shippingFeePairs its default null and keeps the
            // read type.
            val localConstructor: Constructor<ShippingSizeVersionMap> =
                this.constructorRef ?:
                ShippingSizeVersionMap::class.java.getDeclaredConstructor(ShippingSizeVersionMap.ShippingType::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter, which only marks
            // this constructor's signature.
            return localConstructor.newInstance(type, shippingFeePairs, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ShippingSizeVersionMap?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("shippingFeePairs")
        shippingFeePairsAdapter.toJson(writer, value_.shippingFeePairs)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ShippingSizeVersionMap").append(')')
    }
}

/*
 * Maps a JSON object holding an able_to_orders array and an errors array to AbleToOrdersResponse
 * and back with Moshi. Each array is read by a List adapter that hands its elements to Moshi's
 * adapters for AbleToOrdersResponseAbleToOrdersInner and WebCartError. A bit mask of seen keys
 * decides between the plain constructor and a reflected default-arguments constructor cached in
 * constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AbleToOrdersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbleToOrdersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("able_to_orders", "errors")

    private val ableToOrdersAdapter: JsonAdapter<List<AbleToOrdersResponseAbleToOrdersInner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AbleToOrdersResponseAbleToOrdersInner::class.java), emptySet(), "ableToOrders")

    private val errorsAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

    /**
     * Set on the first object missing a key and reused after; concurrent first calls may each look
     * it up, with the last write winning.
     */
    @Volatile
    private var constructorRef: Constructor<AbleToOrdersResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AbleToOrdersResponse" + ')'


    override fun fromJson(reader: JsonReader): AbleToOrdersResponse {
        reader.beginObject()

        var ableToOrders: List<AbleToOrdersResponseAbleToOrdersInner>? = null
        var errors: List<WebCartError>? = null
        // Bit 0 clears when able_to_orders is read and bit 1 when errors is read; bits still set
        // select defaults in the reflected constructor.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ableToOrders = ableToOrdersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body holding only errors leaves the mask at 0xfffffffd, not 0xfffffffc, so
        // ableToOrders takes its declared default instead of null.
        if (mask0 == 0xfffffffc.toInt()) {
            return AbleToOrdersResponse(
                ableToOrders = ableToOrders,
                errors = errors
            )
        } else {
            // Finds the default-arguments constructor by erased types: two Lists, the int mask and
            // the marker; newInstance passes null for the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AbleToOrdersResponse> = this.constructorRef ?: AbleToOrdersResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(ableToOrders, errors, mask0, null)
        }
    }

    /**
     * Both names are always written, in the same order as options, whatever the values hold.
     */
    override fun toJson(writer: JsonWriter, value: AbleToOrdersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("able_to_orders")
        ableToOrdersAdapter.toJson(writer, value.ableToOrders)
        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}

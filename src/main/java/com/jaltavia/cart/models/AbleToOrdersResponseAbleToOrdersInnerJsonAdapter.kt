/*
 * Converts JSON objects with keys cart_id and able_to_order to and from
 * AbleToOrdersResponseAbleToOrdersInner via Moshi. fromJson reads each known key through its field
 * adapter and records in a bit mask which keys appeared. It then uses the plain constructor, or,
 * if any key was absent, a reflected default-arguments constructor cached in constructorRef.
 * toJson writes both keys back in order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AbleToOrdersResponseAbleToOrdersInnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbleToOrdersResponseAbleToOrdersInner>() {
    /**
     * Order matters: selectName returns 0 for cart_id and 1 for able_to_order, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart_id", "able_to_order")

    private val cartIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cartId")

    private val ableToOrderAdapter: JsonAdapter<AbleToOrder?> = moshi.adapter(AbleToOrder::class.java, emptySet(), "ableToOrder")

    @Volatile
    private var constructorRef: Constructor<AbleToOrdersResponseAbleToOrdersInner>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AbleToOrdersResponseAbleToOrdersInner" + ')'


    override fun fromJson(reader: JsonReader): AbleToOrdersResponseAbleToOrdersInner {
        reader.beginObject()

        var cartId: String? = null
        var ableToOrder: AbleToOrder? = null
        // Starts with all bits set; reading cart_id clears bit 0 and reading able_to_order clears
        // bit 1, so any bit left set marks a parameter that takes its declared default.
        var mask0 = -1

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated known key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cartId = cartIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ableToOrder = ableToOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys read gives 0xfffffffc. For {"cart_id":"a"} the mask is 0xfffffffe, so the
        // reflected path runs and ableToOrder gets its default; an explicit JSON null still clears
        // the bit.
        if (mask0 == 0xfffffffc.toInt()) {
            return AbleToOrdersResponseAbleToOrdersInner(
                cartId = cartId,
                ableToOrder = ableToOrder
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AbleToOrdersResponseAbleToOrdersInner> = this.constructorRef ?: AbleToOrdersResponseAbleToOrdersInner::class.java.getDeclaredConstructor(String::class.java, AbleToOrder::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(cartId, ableToOrder, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AbleToOrdersResponseAbleToOrdersInner?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_id")
        cartIdAdapter.toJson(writer, value.cartId)
        writer.name("able_to_order")
        ableToOrderAdapter.toJson(writer, value.ableToOrder)
        writer.endObject()
    }
}

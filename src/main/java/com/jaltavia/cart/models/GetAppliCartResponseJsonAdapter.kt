/*
 * Converts GetAppliCartResponse to and from a JSON object whose single key "cart" is handled by
 * the adapter Moshi supplies for AppliCart. fromJson tracks in bit 0 whether "cart" appeared. If
 * it did, the plain constructor is called. If it did not, the cached defaults constructor is given
 * -1, so cart takes its default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetAppliCartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetAppliCartResponse>() {
    /**
     * "cart" maps to index 0, the only case the when handles besides -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart")

    private val cartAdapter: JsonAdapter<AppliCart> =
            moshi.adapter(AppliCart::class.java, emptySet(), "cart")

    @Volatile
    private var constructorRef: Constructor<GetAppliCartResponse>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("GetAppliCartResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GetAppliCartResponse {
        var cart: AppliCart? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cart = cartAdapter.fromJson(reader)
                    // Clearing bit 0 marks cart as given, even when the JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with 0xfffffffe means the key was read; an empty object leaves -1 and goes to
        // the reflective path.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetAppliCartResponse(
                cart = cart,
            )
        } else {
            val localConstructor: Constructor<GetAppliCartResponse> =
                this.constructorRef ?:
                    GetAppliCartResponse::class.java.getDeclaredConstructor(AppliCart::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the declared parameter order: the value, then the mask, then the
            // marker.
            localConstructor.newInstance(
                cart,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetAppliCartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        // A null cart is passed on to cartAdapter; how it is written is left to that adapter and
        // the writer.
        cartAdapter.toJson(writer, value_.cart)
        writer.endObject()
    }
}

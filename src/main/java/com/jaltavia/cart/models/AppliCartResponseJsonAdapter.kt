/*
 * Reads and writes AppliCartResponse as JSON through Moshi, passing each field to an adapter built
 * once in the constructor. While reading, the adapter records in a bit mask which keys appeared.
 * If both keys appeared, the plain constructor runs. Otherwise a cached reflected constructor
 * takes the mask and fills any absent field with its default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * JsonAdapter for data class **AppliCartResponse**.
 *
 * Handles encoding and decoding of AppliCartResponse using Moshi.
 *
 */
class AppliCartResponseJsonAdapter : JsonAdapter<AppliCartResponse> {

    /**
     * This key order sets the indices that selectName returns: 0 for "cart" and 1 for "errors".
     */
    private val options: JsonReader.Options
    private val cartAdapter: JsonAdapter<AppliCart?>
    private val errorsAdapter: JsonAdapter<List<WebCartError>?>

    constructor(moshi: Moshi) {
        options = JsonReader.Options.of("cart", "errors")
        cartAdapter = moshi.adapter(AppliCart::class.java, emptySet(), "cart")
        errorsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")
    }

    // Cached reflection constructor with DefaultConstructorMarker
    @Volatile
    private var constructorRef: Constructor<AppliCartResponse>? = null

    @Suppress("unused")
    override fun fromJson(reader: JsonReader): AppliCartResponse {
        var cart: AppliCart? = null
        var errors: List<WebCartError>? = null
        // A set bit marks a defaulted parameter that has not been read yet, so every bit starts
        // set.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, selectName leaves the name unread, so both the name and
                    // its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cart = cartAdapter.fromJson(reader)
                    // Clears bit 0. A repeated key overwrites the earlier value and leaves the bit
                    // cleared.
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
            }
        }

        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, which means both keys appeared.
        if (mask == -4) {
            return AppliCartResponse(cart, errors)
        }

        val localConstructor = constructorRef
            ?: AppliCartResponse::class.java.getDeclaredConstructor(
                AppliCart::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: reading only "cart" leaves mask -2. Bit 1 is still set, so the constructor
        // defaults errors to null.
        return localConstructor.newInstance(cart, errors, mask, null)
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, value: AppliCartResponse?) {
        // A null top-level value throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cart"); cartAdapter.toJson(writer, value.cart)
        writer.name("errors"); errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppliCartResponse)"

}

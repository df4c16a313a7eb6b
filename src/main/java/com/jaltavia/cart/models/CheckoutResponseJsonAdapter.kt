/*
 * Converts CheckoutResponse to and from JSON objects with the keys "checkout" and "errors",
 * handing each value to a Moshi adapter looked up at construction. Reading clears one mask bit per
 * key found. It then builds the object directly when both keys appeared, or through the cached
 * default-argument constructor otherwise. Writing always emits both keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CheckoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutResponse>() {

    /**
     * Index 0 ("checkout") and index 1 ("errors") are also the bit positions cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkout", "errors")

    private val nullableCheckoutAdapter: JsonAdapter<Checkout?> = moshi.adapter(Checkout::class.java, emptySet(), "checkout")

    private val nullableListOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<CheckoutResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutResponse {
        var checkout: Checkout? = null
        var errors: List<WebCartError>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next name, even when the
                    // unknown value is a nested object.
                    reader.skipValue()
                }
                0 -> {
                    checkout = nullableCheckoutAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 leaves binary ...11111100, which is -4. Only "errors"
        // present leaves -3 and only "checkout" present leaves -2, so both go to the reflective
        // path.
        if (mask0 == -4) {
            return CheckoutResponse(checkout, errors)
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<CheckoutResponse> = this.constructorRef
                ?: CheckoutResponse::class.java.getDeclaredConstructor(
                        Checkout::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The set bits left in mask0 tell the synthetic constructor which parameters take their
        // null default. The trailing null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(checkout, errors, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkout")
        // Both keys are always written. A null checkout or null errors list is handed to its
        // adapter unchanged.
        nullableCheckoutAdapter.toJson(writer, value_.checkout)
        writer.name("errors")
        nullableListOfWebCartErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutResponse)"
}

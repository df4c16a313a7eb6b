/*
 * Reads and writes AmazonPaymentRequest as a JSON object holding only amazon_checkout_session_id,
 * using Moshi's String adapter for the value. fromJson uses one mask bit to note whether the key
 * appeared. If it did, fromJson calls the plain constructor. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef. Unknown keys are
 * skipped.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class AmazonPaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmazonPaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amazon_checkout_session_id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "amazonCheckoutSessionId")

    @Volatile
    private var constructorRef: Constructor<AmazonPaymentRequest>? = null

    override fun fromJson(reader: JsonReader): AmazonPaymentRequest {
        var amazonCheckoutSessionId: String? = null
        // Bit 0 stays set until the key is read, and a set bit makes the defaults constructor
        // apply the property's default of null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amazonCheckoutSessionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, the state after the key was read. An empty object
        // {} leaves mask0 at -1 and goes to the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AmazonPaymentRequest(
                amazonCheckoutSessionId = amazonCheckoutSessionId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AmazonPaymentRequest> =
                this.constructorRef ?:
                    AmazonPaymentRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments follow the synthetic signature: the property, then the mask as a
            // primitive int, then null in the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                amazonCheckoutSessionId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AmazonPaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amazon_checkout_session_id")
        stringAdapter.toJson(writer, value.amazonCheckoutSessionId)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 equals 21 + 20 + 1, the length of the finished string.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("AmazonPaymentRequest")
            append(')')
        }
    }
}

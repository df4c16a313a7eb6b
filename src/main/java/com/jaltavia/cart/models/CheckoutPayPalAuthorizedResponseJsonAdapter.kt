/*
 * Reads and writes CheckoutPayPalAuthorizedResponse as a JSON object with optional
 * checkout_session and errors keys, each handled by a nested adapter from Moshi. fromJson records
 * in a bit mask which keys appeared. If both appeared it calls the normal constructor. Otherwise
 * it calls the Kotlin default-arguments constructor through reflection, so absent properties take
 * their declared defaults. That constructor is looked up once and cached in a field shared across
 * calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [CheckoutPayPalAuthorizedResponse].
 */
class CheckoutPayPalAuthorizedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPayPalAuthorizedResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkout_session",
        "errors"
    )

    private val nullableCheckoutSessionAdapter: JsonAdapter<CheckoutSession?> = moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")

    private val nullableListOfWebCartErrorAdapter = moshi.adapter<List<WebCartError>?>(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

    @Volatile
    @Suppress("UNUSED")
    private var constructorRef: Constructor<CheckoutPayPalAuthorizedResponse>? =
        null

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CheckoutPayPalAuthorizedResponse {
        var checkoutSession: CheckoutSession? = null
        var errors: List<WebCartError>? = null

        // Every bit starts set. Bit 0 is cleared when checkout_session is read and bit 1 when
        // errors is read, even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkoutSession = nullableCheckoutSessionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is 0xfffffffc, meaning every key was present. With only
        // errors present the mask is 0xfffffffd, so bit 0 stays set and the reflective path gives
        // checkoutSession its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return CheckoutPayPalAuthorizedResponse(
                    checkoutSession,
                    errors
                )
        } else {
            // The looked-up constructor takes the two properties, the mask and a trailing marker
            // passed as null. Concurrent first calls may each do the lookup, and each stores an
            // equivalent reference.
            val localConstructor: Constructor<CheckoutPayPalAuthorizedResponse> = this.constructorRef ?:
                CheckoutPayPalAuthorizedResponse::class.java.getDeclaredConstructor(
                        CheckoutSession::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                    checkoutSession,
                    errors,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutPayPalAuthorizedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("checkout_session")
        nullableCheckoutSessionAdapter.toJson(writer, value.checkoutSession)

        writer.name("errors")
        nullableListOfWebCartErrorAdapter.toJson(writer, value.errors)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutPayPalAuthorizedResponse)".toString()
    }
}

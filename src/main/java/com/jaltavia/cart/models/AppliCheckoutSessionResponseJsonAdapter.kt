/*
 * Reads and writes AppliCheckoutSessionResponse as JSON with Moshi. fromJson matches each key
 * against the options table and hands the value to a per-field adapter. For each key it sees, it
 * clears a bit in a mask, and that mask then decides between the primary constructor and Kotlin's
 * default-argument constructor, which it finds by reflection and caches. toJson writes both keys
 * in fixed order through the same adapters.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AppliCheckoutSessionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliCheckoutSessionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkout_session", "errors")

    private val checkoutSessionAdapter: JsonAdapter<CheckoutSession> =
        moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")

    private val errorsAdapter: JsonAdapter<List<WebCartError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; threads that race
     * on the first call may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<AppliCheckoutSessionResponse>? = null

    /**
     * The capacity of 50 is the exact length of the result: 21 characters of prefix, 28 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AppliCheckoutSessionResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppliCheckoutSessionResponse {
        reader.beginObject()
        var checkoutSession: CheckoutSession? = null
        var errors: List<WebCartError>? = null
        // Every bit starts set; a bit still set once reading ends marks a parameter whose default
        // must be used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkoutSession = checkoutSessionAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys seen, bits 1 and 2 are cleared from -1, giving 0xfffffffc. If only errors
        // is present, the mask is 0xfffffffe, so the reflective path gives checkoutSession its
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {
            AppliCheckoutSessionResponse(
                checkoutSession,
                errors
            )
        } else {
            val localConstructor = constructorRef ?: AppliCheckoutSessionResponse::class.java.getDeclaredConstructor(
                CheckoutSession::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                checkoutSession,
                errors,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppliCheckoutSessionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("checkout_session")
        checkoutSessionAdapter.toJson(writer, value_.checkoutSession)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}

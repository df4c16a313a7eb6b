/*
 * Converts LogoutResponse to and from a JSON object keyed customer, checkout_session and errors.
 * fromJson accepts those keys in any order, hands each value to a field adapter built once from
 * the given Moshi, and records in a bitmask which keys appeared. The mask then picks either the
 * normal constructor or a reflectively found default-argument constructor, which is cached between
 * calls. toJson writes all three names in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LogoutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutResponse>() {
    /**
     * The key order fixes the indexes selectName returns: 0 is customer, 1 is checkout_session and
     * 2 is errors.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "checkout_session", "errors")

    private val customerAdapter: JsonAdapter<Customer> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    private val checkoutSessionAdapter: JsonAdapter<CheckoutSession> =
        moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")

    private val errorsAdapter: JsonAdapter<List<WebCartError>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WebCartError::class.java,
            ),
            emptySet(),
            "errors",
        )

    /**
     * The synthetic default-argument constructor is looked up lazily. The field is volatile so
     * other threads see it, and concurrent first calls simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<LogoutResponse>? = null

    override fun fromJson(reader: JsonReader): LogoutResponse {
        var customer: Customer? = null
        var checkoutSession: CheckoutSession? = null
        var errors: List<WebCartError>? = null
        // All bits start set, and reading key i clears bit i, so a bit still set marks a parameter
        // whose Kotlin default applies. A key sent with a JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any unrecognised key loses both its name and its value, which keeps the
                    // reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customer = customerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    checkoutSession = checkoutSessionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were seen and no default is needed.
        // Example: if only customer arrives, the mask is -2 and the else branch runs.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return LogoutResponse(
                customer = customer,
                checkoutSession = checkoutSession,
                errors = errors,
            )
        } else {
            val localConstructor: Constructor<LogoutResponse> =
                this.constructorRef
                    ?: LogoutResponse::class.java.getDeclaredConstructor(
                        Customer::class.java,
                        CheckoutSession::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with their
            // defaults, and the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                customer,
                checkoutSession,
                errors,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LogoutResponse?,
    ) {
        // A null value throws instead of being written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("checkout_session")
        checkoutSessionAdapter.toJson(writer, value_.checkoutSession)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of the text built: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogoutResponse").append(')')
    }
}

/*
 * Converts CheckoutPayidAuthorizedResponse to and from a JSON object whose checkout, customer,
 * checkout_session and errors keys are all optional and may hold null. Each value goes through a
 * nested adapter obtained from Moshi. fromJson records in a bit mask which keys appeared. If all
 * four appeared it uses the ordinary constructor. Otherwise it passes the mask to the Kotlin
 * default-arguments constructor found by reflection, so absent properties fall back to their
 * declared defaults. That constructor is cached in a volatile field after its first lookup.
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
 * A `JsonAdapter` for [CheckoutPayidAuthorizedResponse].
 */
class CheckoutPayidAuthorizedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPayidAuthorizedResponse>() {
    /**
     * The position of each name is the index selectName returns and also the mask bit that
     * fromJson clears for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkout",
        "customer",
        "checkout_session",
        "errors"
    )

    private val nullableCheckoutAdapter: JsonAdapter<Checkout?> = moshi.adapter(Checkout::class.java, emptySet(), "checkout")

    private val nullableCustomerAdapter: JsonAdapter<Customer?> = moshi.adapter(Customer::class.java, emptySet(), "customer")

    private val nullableCheckoutSessionAdapter: JsonAdapter<CheckoutSession?> = moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")

    private val nullableListOfWebCartErrorAdapter = moshi.adapter<List<WebCartError>?>(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

    @Volatile
    @Suppress("UNUSED")
    private var constructorRef: Constructor<CheckoutPayidAuthorizedResponse>? =
        null

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CheckoutPayidAuthorizedResponse {
        var checkout: Checkout? = null
        var customer: Customer? = null
        var checkoutSession: CheckoutSession? = null
        var errors: List<WebCartError>? = null

        // Bits 0 to 3 stand for checkout, customer, checkout_session and errors. Each bit starts
        // set and is cleared when its key is read, even for a JSON null value. A repeated key just
        // overwrites the local.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkout = nullableCheckoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    customer = nullableCustomerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    checkoutSession = nullableCheckoutSessionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with the low four bits cleared. For a body with only checkout and
        // errors, the mask is 0xfffffff6, so bits 1 and 2 stay set and customer and
        // checkoutSession take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return CheckoutPayidAuthorizedResponse(
                    checkout,
                    customer,
                    checkoutSession,
                    errors
                )
        } else {
            val localConstructor: Constructor<CheckoutPayidAuthorizedResponse> = this.constructorRef ?:
                CheckoutPayidAuthorizedResponse::class.java.getDeclaredConstructor(
                        Checkout::class.java,
                        Customer::class.java,
                        CheckoutSession::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The arguments follow the lookup's parameter order: the four properties, the mask,
            // then null for the marker parameter.
            return localConstructor.newInstance(
                    checkout,
                    customer,
                    checkoutSession,
                    errors,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutPayidAuthorizedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key name is written even when its property is null, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("checkout")
        nullableCheckoutAdapter.toJson(writer, value.checkout)

        writer.name("customer")
        nullableCustomerAdapter.toJson(writer, value.customer)

        writer.name("checkout_session")
        nullableCheckoutSessionAdapter.toJson(writer, value.checkoutSession)

        writer.name("errors")
        nullableListOfWebCartErrorAdapter.toJson(writer, value.errors)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutPayidAuthorizedResponse)".toString()
    }
}

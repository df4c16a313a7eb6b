/*
 * Converts CheckoutAmazonPayAuthorizedResponse to and from a JSON object with the keys checkout,
 * customer, checkout_session and errors. Each value goes through a nested adapter that the Moshi
 * instance supplies at construction. fromJson reads the keys in any order and records in a bit
 * mask which ones appeared. When all four appeared it calls the primary constructor; otherwise it
 * calls a cached reflective constructor that fills the missing ones from the class defaults.
 * toJson writes all four names in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis", "DEPRECATION", "unused", "RedundantModalityModifier", "RemoveRedundantQualifierName", "SpellCheckingInspection", "RedundantVisibilityModifier", "RedundantBlockComment", "LocalVariableName", "RedundantSemicolon", "PropertyName", "RedundantExplicitType", "LiftReturnOrAssignment", "ArrayInDataClass")
class CheckoutAmazonPayAuthorizedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutAmazonPayAuthorizedResponse>() {
    /**
     * The capacity of 57 is the exact output length: 21 characters for the prefix, 35 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CheckoutAmazonPayAuthorizedResponse").append(')')
    }

    /**
     * selectName returns a key's index in this list, and the branches in fromJson depend on that
     * order; checkout_session is read into checkoutSession.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkout",
        "customer",
        "checkout_session",
        "errors"
    )

    private val checkoutAdapter: JsonAdapter<Checkout?> = moshi.adapter(Checkout::class.java, emptySet(),
        "checkout")

    private val customerAdapter: JsonAdapter<Customer?> = moshi.adapter(Customer::class.java, emptySet(),
        "customer")

    private val checkoutSessionAdapter: JsonAdapter<CheckoutSession?> =
        moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")

    /**
     * This is built as a parameterized List of WebCartError so that each element is converted by
     * the element type's adapter.
     */
    private val errorsAdapter: JsonAdapter<List<com.jaltavia.cart.models.WebCartError>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            com.jaltavia.cart.models.WebCartError::class.java), emptySet(), "errors")

    /**
     * This is looked up on the first read that lacks a key and reused after that; Volatile makes
     * the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutAmazonPayAuthorizedResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutAmazonPayAuthorizedResponse {
        var checkout: Checkout? = null
        var customer: Customer? = null
        var checkoutSession: CheckoutSession? = null
        var errors: List<com.jaltavia.cart.models.WebCartError>? = null
        // Every bit starts set, and each key that is read clears its own bit (1, 2, 4 or 8), so
        // any bits still set mark parameters that take their defaults. A repeated key overwrites
        // the earlier value and clears the same bit again.
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkout = checkoutAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x0000_0001.inv()
                }
                1 -> {
                    customer = customerAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x0000_0002.inv()
                }
                2 -> {
                    checkoutSession = checkoutSessionAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x0000_0004.inv()
                }
                3 -> {
                    errors = errorsAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x0000_0008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared. Example: if only checkout and errors are
        // present, the mask is -1 with bits 1 and 8 cleared, which is -10; bits 2 and 4 stay set,
        // so customer and checkoutSession take their defaults.
        return if (`mask0` == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            CheckoutAmazonPayAuthorizedResponse(
                checkout = checkout,
                customer = customer,
                checkoutSession = checkoutSession,
                errors = errors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CheckoutAmazonPayAuthorizedResponse> = this.constructorRef ?:
            CheckoutAmazonPayAuthorizedResponse::class.java.getDeclaredConstructor(Checkout::class.java,
                Customer::class.java, CheckoutSession::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                it }
            // The constructor is looked up with a raw List because of type erasure. The mask tells
            // it which arguments to replace with defaults, and the trailing null fills the marker
            // slot.
            localConstructor.newInstance(
                checkout,
                customer,
                checkoutSession,
                errors,
                `mask0`,
                null
            )
        }
    }

    /**
     * A null value throws. Otherwise every property name is written on each call, using the same
     * keys that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutAmazonPayAuthorizedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkout")
        checkoutAdapter.toJson(writer, value_.checkout)
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("checkout_session")
        checkoutSessionAdapter.toJson(writer, value_.checkoutSession)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}

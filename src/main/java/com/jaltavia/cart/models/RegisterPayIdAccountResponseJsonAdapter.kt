/*
 * Converts RegisterPayIdAccountResponse to and from a JSON object with the keys checkout,
 * customer, checkout_session and creditcard_token. Each key has its own adapter, built from the
 * Moshi instance at construction. fromJson collects the values together with a mask of the keys it
 * saw. It then calls either the direct constructor or a cached reflective one that fills in
 * defaults. toJson writes the four keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RegisterPayIdAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPayIdAccountResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkout", "customer", "checkout_session", "creditcard_token")

    /**
     * Nested adapters are resolved once here, so the Moshi instance passed in must be able to
     * supply adapters for Checkout, Customer, CheckoutSession and CreditCardToken.
     */
    private val checkoutAdapter: JsonAdapter<Checkout?> =
        moshi.adapter(Checkout::class.java, emptySet(), "checkout")

    private val customerAdapter: JsonAdapter<Customer?> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    private val checkoutSessionAdapter: JsonAdapter<CheckoutSession?> =
        moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")

    private val creditcardTokenAdapter: JsonAdapter<CreditCardToken?> =
        moshi.adapter(CreditCardToken::class.java, emptySet(), "creditcardToken")

    /**
     * 50 = 21 prefix characters + 28 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RegisterPayIdAccountResponse").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<RegisterPayIdAccountResponse>? =
        null

    override fun fromJson(reader: JsonReader): RegisterPayIdAccountResponse {
        reader.beginObject()
        var checkout: Checkout? = null
        var customer: Customer? = null
        var checkoutSession: CheckoutSession? = null
        var creditcardToken: CreditCardToken? = null
        // Bits 1, 2, 4 and 8 track checkout, customer, checkout_session and creditcard_token; -1
        // means no key has been seen yet.
        var i = -1
        while (reader.hasNext()) {
            i =
                when (reader.selectName(options)) {
                    0 -> {
                        checkout = checkoutAdapter.fromJson(reader)
                        i and 1.inv()
                    }
                    1 -> {
                        customer = customerAdapter.fromJson(reader)
                        i and 2.inv()
                    }
                    2 -> {
                        checkoutSession = checkoutSessionAdapter.fromJson(reader)
                        i and 4.inv()
                    }
                    3 -> {
                        creditcardToken = creditcardTokenAdapter.fromJson(reader)
                        // As with the other keys, a JSON null still clears the bit, so the
                        // property receives null rather than its default.
                        i and 8.inv()
                    }
                    -1 -> {
                        // Unknown keys are skipped together with their whole nested value, so
                        // extra fields do not break parsing.
                        reader.skipName()
                        reader.skipValue()
                        i
                    }
                    else -> i
                }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with the low four bits cleared, meaning all four keys appeared; a body
        // with only customer leaves i = 0xfffffffd and takes the reflective path.
        return if (i == 0xfffffff0.toInt()) {
            RegisterPayIdAccountResponse(
                checkout = checkout,
                customer = customer,
                checkoutSession = checkoutSession,
                creditcardToken = creditcardToken,
            )
        } else {
            // This parameter list must match the four property types in order, followed by the int
            // mask and the marker; adding a property means updating both this list and the mask
            // constant above.
            val localConstructor: Constructor<RegisterPayIdAccountResponse> =
                this.constructorCache ?: RegisterPayIdAccountResponse::class.java.getDeclaredConstructor(
                    Checkout::class.java, Customer::class.java, CheckoutSession::class.java,
                    CreditCardToken::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Each bit still set in i makes Kotlin substitute that parameter's default, which is
            // null for every property here.
            localConstructor.newInstance(
                checkout,
                customer,
                checkoutSession,
                creditcardToken,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterPayIdAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("checkout")
        checkoutAdapter.toJson(writer, value.checkout)

        writer.name("customer")
        customerAdapter.toJson(writer, value.customer)

        writer.name("checkout_session")
        checkoutSessionAdapter.toJson(writer, value.checkoutSession)

        writer.name("creditcard_token")
        creditcardTokenAdapter.toJson(writer, value.creditcardToken)

        writer.endObject()
    }
}

/*
 * Converts CartWithCustomerTokenResponse to and from a JSON object with five keys, delegating each
 * value to a nested adapter obtained from Moshi at construction. Reading walks the object once,
 * keeps the last value seen per key, and tracks which keys appeared in a bitmask. That mask
 * decides between the primary constructor and a reflective one that fills in defaults. Writing
 * emits all five keys in a fixed order, and the cached constructor is the only state kept between
 * calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CartWithCustomerTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartWithCustomerTokenResponse>(){
    /**
     * The position of each name is the index selectName returns and therefore the mask bit it
     * clears: customer 0 through errors 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customer",
        "checkout_session",
        "cart",
        "checkout",
        "errors"
    )
    private val customerAdapter: JsonAdapter<Customer?> = moshi.adapter<Customer?>(Customer::class.java, emptySet(), "customer")
    private val checkoutSessionAdapter: JsonAdapter<CheckoutSession?> = moshi.adapter<CheckoutSession?>(
        CheckoutSession::class.java, emptySet(), "checkoutSession")
    private val cartAdapter: JsonAdapter<Cart?> = moshi.adapter<Cart?>(Cart::class.java, emptySet(), "cart")
    private val checkoutAdapter: JsonAdapter<Checkout?> = moshi.adapter<Checkout?>(Checkout::class.java, emptySet(), "checkout")
    private val errorsAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter<List<WebCartError>?>(
        Types.newParameterizedType(List::class.java, WebCartError::class.java),
        emptySet(), "errors")
    /**
     * Resolved on the first read missing any key and reused afterwards; volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CartWithCustomerTokenResponse>? = null
    override fun toString(): String = "GeneratedJsonAdapter(" + "CartWithCustomerTokenResponse" + ')'
    override fun toJson(writer: JsonWriter, value_: CartWithCustomerTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        this.customerAdapter.toJson(writer, value_.customer)
        writer.name("checkout_session")
        this.checkoutSessionAdapter.toJson(writer, value_.checkoutSession)
        writer.name("cart")
        this.cartAdapter.toJson(writer, value_.cart)
        writer.name("checkout")
        this.checkoutAdapter.toJson(writer, value_.checkout)
        writer.name("errors")
        this.errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
    override fun fromJson(reader: JsonReader): CartWithCustomerTokenResponse {
        reader.beginObject()
        // Starts with every bit set; each key found clears bit 0 to 4 in options order, leaving
        // set bits for parameters that should take defaults.
        var mask0 = -1
        var customer: Customer? = null
        var checkoutSession: CheckoutSession? = null
        var cart: Cart? = null
        var checkout: Checkout? = null
        var errors: List<WebCartError>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    customer = this.customerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    checkoutSession = this.checkoutSessionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cart = this.cartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    checkout = this.checkoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    errors = this.errorsAdapter.fromJson(reader)
                    // Bit 4 belongs to errors, the last of the five keys; a JSON null here still
                    // clears it.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unrecognised names are skipped with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when all five keys appeared, since 0xffffffe0 is all ones with bits
        // 0 to 4 cleared.
        if (mask0 == 0xffffffe0.toInt()) {
            return CartWithCustomerTokenResponse(customer, checkoutSession, cart, checkout, errors)
        } else {
            val localConstructor: Constructor<CartWithCustomerTokenResponse> = this.constructorRef ?: CartWithCustomerTokenResponse::class.java.getDeclaredConstructor(Customer::class.java, CheckoutSession::class.java, Cart::class.java, Checkout::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For example, a body holding only cart and errors clears bits 2 and 4, giving
            // 0xffffffeb; bits 0, 1 and 3 stay set, so customer, checkoutSession and checkout take
            // their defaults. The final null fills the marker argument.
            return localConstructor.newInstance(customer, checkoutSession, cart, checkout, errors, mask0, null)
        }
    }
}

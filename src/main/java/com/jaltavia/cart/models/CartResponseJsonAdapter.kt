/*
 * Converts CartResponse to and from a JSON object keyed cart, checkout and errors, delegating each
 * value to a nested adapter taken from Moshi at construction. Reading records in a bitmask which
 * keys appeared, then chooses a constructor from that mask. Writing always emits the three keys in
 * the same order. The only mutable state is a lazily cached reflective constructor.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponse>(){
    /**
     * Key order fixes the indices selectName returns: cart 0, checkout 1, errors 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart", "checkout", "errors")
    private val cartAdapter: JsonAdapter<Cart?> = moshi.adapter<Cart?>(Cart::class.java, emptySet(), "cart")
    private val checkoutAdapter: JsonAdapter<Checkout?> = moshi.adapter<Checkout?>(Checkout::class.java, emptySet(), "checkout")
    private val errorsAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter<List<WebCartError>?>(
        Types.newParameterizedType(List::class.java, WebCartError::class.java),
        emptySet(), "errors")
    /**
     * Looked up on the first read that lacks a key; concurrent first reads at worst repeat the
     * lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CartResponse>? = null
    override fun toString(): String = "GeneratedJsonAdapter(" + "CartResponse" + ')'
    override fun toJson(writer: JsonWriter, value_: CartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        this.cartAdapter.toJson(writer, value_.cart)
        writer.name("checkout")
        this.checkoutAdapter.toJson(writer, value_.checkout)
        writer.name("errors")
        this.errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
    override fun fromJson(reader: JsonReader): CartResponse {
        reader.beginObject()
        // All 32 bits start set; each key read clears its bit, so a bit still set means that
        // parameter takes its declared default.
        var mask0 = -1
        var cart: Cart? = null
        var checkout: Checkout? = null
        var errors: List<WebCartError>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cart = this.cartAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the null is passed
                    // explicitly; a repeated key overwrites the value and clears the same bit
                    // again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    checkout = this.checkoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    errors = this.errorsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Names outside the options are discarded with their values, so unknown keys
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all three keys appeared are bits 0 to 2 cleared, letting the primary
        // constructor take the values directly.
        if (mask0 == 0xfffffff8.toInt()) {
            return CartResponse(cart, checkout, errors)
        } else {
            val localConstructor: Constructor<CartResponse> = this.constructorRef ?: CartResponse::class.java.getDeclaredConstructor(Cart::class.java, Checkout::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Set bits select defaulted parameters; for example, only cart present gives
            // 0xfffffffe, so checkout and errors default; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(cart, checkout, errors, mask0, null)
        }
    }
}

/*
 * Reads and writes AppliCheckoutSession as JSON through Moshi, passing the session, cart, checkout
 * and error list to adapters built once in the constructor. While reading, each recognised key
 * clears its bit in a mask and unknown keys are skipped. If all four keys appeared, the plain
 * constructor runs. Otherwise a cached reflected constructor receives the mask and defaults every
 * unread field to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * JsonAdapter for data class **AppliCheckoutSession**.
 *
 * Handles encoding and decoding of AppliCheckoutSession using Moshi.
 *
 */
class AppliCheckoutSessionJsonAdapter : JsonAdapter<AppliCheckoutSession> {

    private val options: JsonReader.Options
    private val checkoutSessionAdapter: JsonAdapter<CheckoutSession?>
    private val cartAdapter: JsonAdapter<AppliCart?>
    private val checkoutAdapter: JsonAdapter<Checkout?>
    private val errorsAdapter: JsonAdapter<List<WebCartError>?>

    constructor(moshi: Moshi) {
        // selectName returns 0 to 3 in this key order, which matches the branches and bits in
        // fromJson.
        options = JsonReader.Options.of("checkout_session", "cart", "checkout", "errors")
        checkoutSessionAdapter = moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")
        cartAdapter = moshi.adapter(AppliCart::class.java, emptySet(), "cart")
        checkoutAdapter = moshi.adapter(Checkout::class.java, emptySet(), "checkout")
        errorsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")
    }

    // Cached reflection constructor with DefaultConstructorMarker
    @Volatile
    private var constructorRef: Constructor<AppliCheckoutSession>? = null

    @Suppress("unused")
    override fun fromJson(reader: JsonReader): AppliCheckoutSession {
        var checkoutSession: CheckoutSession? = null
        var cart: AppliCart? = null
        var checkout: Checkout? = null
        var errors: List<WebCartError>? = null
        // Bits 0 to 3 follow the key order, and a set bit means that field was not read.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and the
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    checkoutSession = checkoutSessionAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    cart = cartAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    checkout = checkoutAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    errors = errorsAdapter.fromJson(reader)
                    // A key seen twice keeps its last value, and its bit is already cleared.
                    mask = mask and 0b1000.inv()
                }
            }
        }

        reader.endObject()

        // -1 with the low four bits cleared is -16, the only value that means every key was
        // present.
        if (mask == -16) {
            return AppliCheckoutSession(checkoutSession, cart, checkout, errors)
        }

        // The lookup runs once per adapter unless two threads race, in which case each one stores
        // an equivalent constructor.
        val localConstructor = constructorRef
            ?: AppliCheckoutSession::class.java.getDeclaredConstructor(
                CheckoutSession::class.java,
                AppliCart::class.java,
                Checkout::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: reading only "cart" and "errors" leaves mask -11 with bits 0 and 2 set, so
        // checkoutSession and checkout default to null.
        return localConstructor.newInstance(checkoutSession, cart, checkout, errors, mask, null)
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, value: AppliCheckoutSession?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("checkout_session"); checkoutSessionAdapter.toJson(writer, value.checkoutSession)
        writer.name("cart"); cartAdapter.toJson(writer, value.cart)
        writer.name("checkout"); checkoutAdapter.toJson(writer, value.checkout)
        writer.name("errors"); errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppliCheckoutSession)"

}

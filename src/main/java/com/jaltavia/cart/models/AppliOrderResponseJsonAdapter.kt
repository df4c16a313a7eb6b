/*
 * Converts AppliOrderResponse to and from JSON with Moshi, delegating each of the six nested
 * values to its own adapter obtained from the Moshi instance. fromJson reads known keys in any
 * order, skips unknown ones, and clears one bit of an int mask per key it sees. If all six keys
 * were seen it calls the constructor directly; otherwise it uses Kotlin's default-argument
 * constructor, looked up by reflection once and cached, so missing properties take their defaults.
 * toJson emits all six keys in declaration order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppliOrderResponse>() {
    /**
     * selectName returns the position of the matched name in this list, which drives the 0–5
     * branches in fromJson, so the two must change together.
     */
    private val options = Options.of("order", "cart", "checkout", "payment_transaction", "conversions", "errors")
    private val orderAdapter = moshi.adapter<Order?>(Order::class.java, emptySet(), "order")
    private val cartAdapter = moshi.adapter<AppliCart?>(AppliCart::class.java, emptySet(), "cart")
    private val checkoutAdapter = moshi.adapter<Checkout?>(Checkout::class.java, emptySet(), "checkout")
    private val paymentTransactionAdapter = moshi.adapter<PaymentTransaction?>(PaymentTransaction::class.java, emptySet(), "paymentTransaction")
    private val conversionsAdapter = moshi.adapter<Conversions?>(Conversions::class.java, emptySet(), "conversions")
    /**
     * The errors field is a generic list, so its delegate is requested with a parameterized
     * List<WebCartError> type rather than a plain class.
     */
    private val errorsAdapter = moshi.adapter<List<WebCartError>>(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")
    @Volatile private var constructorRef: Constructor<AppliOrderResponse>? = null
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppliOrderResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AppliOrderResponse {
        reader.beginObject()
        // A cleared bit marks an optional parameter that was present in the JSON
        var i = -1
        var o: Order? = null
        var cart: AppliCart? = null
        var checkout: Checkout? = null
        var paymentTransaction: PaymentTransaction? = null
        var conversions: Conversions? = null
        var errors: List<WebCartError>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    o = orderAdapter.fromJson(reader)
                    // Bit n is cleared for the key at option index n, here bit 0 for order;
                    // presence is tracked even when the value read is null.
                    i = i and 0xfffffffe.toInt()
                }
                1 -> {
                    cart = cartAdapter.fromJson(reader)
                    i = i and 0xfffffffd.toInt()
                }
                2 -> {
                    checkout = checkoutAdapter.fromJson(reader)
                    i = i and 0xfffffffb.toInt()
                }
                3 -> {
                    paymentTransaction = paymentTransactionAdapter.fromJson(reader)
                    i = i and 0xfffffff7.toInt()
                }
                4 -> {
                    conversions = conversionsAdapter.fromJson(reader)
                    i = i and 0xffffffef.toInt()
                }
                5 -> {
                    errors = errorsAdapter.fromJson(reader)
                    i = i and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with bits 0 through 5 cleared, meaning every key appeared, so all arguments
        // are supplied and the direct constructor is used.
        return if (i == -64) {
            AppliOrderResponse(
                order = o,
                cart = cart,
                checkout = checkout,
                paymentTransaction = paymentTransaction,
                conversions = conversions,
                errors = errors
            )
        } else {
            // Reached when at least one key was absent, e.g. only order and errors present gives
            // -1 & ~1 & ~32 = -34; bits 1–4 stay set, so cart, checkout, paymentTransaction and
            // conversions take their null defaults.
            val localConstructor: Constructor<AppliOrderResponse> = this.constructorRef
                ?: AppliOrderResponse::class.java.getDeclaredConstructor(
                    Order::class.java,
                    AppliCart::class.java,
                    Checkout::class.java,
                    PaymentTransaction::class.java,
                    Conversions::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Values are passed in the constructor's parameter order, followed by the presence
            // mask and null for the marker argument the lookup above requires.
            localConstructor.newInstance(
                o,
                cart,
                checkout,
                paymentTransaction,
                conversions,
                errors,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppliOrderResponse?) {
        // Writing requires a non-null response; nullable output must go through a nullSafe()
        // wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as the constructor parameters, each through the
        // delegate adapter that fromJson uses for that key.
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)

        writer.name("cart")
        cartAdapter.toJson(writer, value_.cart)

        writer.name("checkout")
        checkoutAdapter.toJson(writer, value_.checkout)

        writer.name("payment_transaction")
        paymentTransactionAdapter.toJson(writer, value_.paymentTransaction)

        writer.name("conversions")
        conversionsAdapter.toJson(writer, value_.conversions)

        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}

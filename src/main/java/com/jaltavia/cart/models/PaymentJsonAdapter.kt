/*
 * Converts Payment to and from JSON with Moshi. It reads keys through a fixed name table and
 * writes all nine keys in a set order. fromJson records which keys it saw in a bit mask. When
 * every key appeared it calls the plain constructor; otherwise it uses a reflective defaults
 * constructor, cached in a volatile field. Three delegate adapters, for the enum, String and
 * Boolean, are shared by all fields of those types.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {

    /**
     * The position of each name here is the index selectName returns. It must match both the when
     * branch and the mask bit that branch clears.
     */
    private val options = JsonReader.Options.of("payment_method_type", "creditcard_token_id", "creditcard_registered_card_id", "paypal_order_id", "paypal_order_is_committed", "first_name_kana", "last_name_kana", "fraudbuster",
            "amazon_checkout_session_id")

    private val paymentMethodTypeAdapter = moshi.adapter<Payment.PaymentMethodType?>(Payment.PaymentMethodType::class.java, emptySet(), "paymentMethodType")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "creditcardTokenId")

    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "paypalOrderIsCommitted")

    /**
     * Filled lazily on the first partial object. Volatile makes the cached constructor visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var _constructorRef: Constructor<Payment>? = null

    override fun fromJson(reader: JsonReader): Payment {
        var paymentMethodType: Payment.PaymentMethodType? = null
        var creditcardTokenId: String? = null
        var creditcardRegisteredCardId: String? = null
        var paypalOrderId: String? = null
        var paypalOrderIsCommitted: Boolean? = null
        var firstNameKana: String? = null
        var lastNameKana: String? = null
        var fraudbuster: String? = null
        var amazonCheckoutSessionId: String? = null
        // Starts with all bits set, and reading option i clears bit i. A bit still set among the
        // low nine means that key never appeared. A repeated key overwrites its variable and
        // leaves its bit cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentMethodType = paymentMethodTypeAdapter.fromJson(reader)
                    // Clears bit 0. Each later branch clears the bit equal to its option index;
                    // for example, option 3 uses 0xfffffff7.
                    mask = (mask and 0xfffffffe.toInt()).toInt()
                }
                1 -> {
                    creditcardTokenId = stringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffd.toInt()).toInt()
                }
                2 -> {
                    creditcardRegisteredCardId = stringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffb.toInt()).toInt()
                }
                3 -> {
                    paypalOrderId = stringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffff7.toInt()).toInt()
                }
                4 -> {
                    paypalOrderIsCommitted = booleanAdapter.fromJson(reader)
                    mask = (mask and 0xffffffef.toInt()).toInt()
                }
                5 -> {
                    firstNameKana = stringAdapter.fromJson(reader)
                    mask = (mask and 0xffffffdf.toInt()).toInt()
                }
                6 -> {
                    lastNameKana = stringAdapter.fromJson(reader)
                    mask = (mask and 0xffffffbf.toInt()).toInt()
                }
                7 -> {
                    fraudbuster = stringAdapter.fromJson(reader)
                    mask = (mask and 0xffffff7f.toInt()).toInt()
                }
                8 -> {
                    amazonCheckoutSessionId = stringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffeff.toInt()).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the JSON do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all nine low bits are cleared, that is, when every key appeared.
        // Example: reading just payment_method_type and paypal_order_id clears bits 0 and 3, which
        // leaves 0xfffffff6, so the else path runs.
        if (mask == 0xfffffe00.toInt()) {
            return Payment(
                    paymentMethodType = paymentMethodType,
                    creditcardTokenId = creditcardTokenId,
                    creditcardRegisteredCardId = creditcardRegisteredCardId,
                    paypalOrderId = paypalOrderId,
                    paypalOrderIsCommitted = paypalOrderIsCommitted,
                    firstNameKana = firstNameKana,
                    lastNameKana = lastNameKana,
                    fraudbuster = fraudbuster,
                    amazonCheckoutSessionId = amazonCheckoutSessionId
            )
        } else {
            // The Kotlin default-arguments constructor takes the nine values, the mask and a
            // marker parameter. A set mask bit makes it use the declared default for that
            // parameter instead of the value passed in.
            val localConstructor: Constructor<Payment> = this._constructorRef ?:
                    Payment::class.java.getDeclaredConstructor(Payment.PaymentMethodType::class.java, String::class.java,
                            String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this._constructorRef = it
                    }
            return localConstructor.newInstance(paymentMethodType, creditcardTokenId, creditcardRegisteredCardId, paypalOrderId,
                    paypalOrderIsCommitted, firstNameKana, lastNameKana, fraudbuster, amazonCheckoutSessionId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Payment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("payment_method_type")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
        writer.name("creditcard_token_id")
        stringAdapter.toJson(writer, value.creditcardTokenId)
        writer.name("creditcard_registered_card_id")
        stringAdapter.toJson(writer, value.creditcardRegisteredCardId)
        writer.name("paypal_order_id")
        stringAdapter.toJson(writer, value.paypalOrderId)
        writer.name("paypal_order_is_committed")
        booleanAdapter.toJson(writer, value.paypalOrderIsCommitted)
        writer.name("first_name_kana")
        stringAdapter.toJson(writer, value.firstNameKana)
        writer.name("last_name_kana")
        stringAdapter.toJson(writer, value.lastNameKana)
        writer.name("fraudbuster")
        stringAdapter.toJson(writer, value.fraudbuster)
        writer.name("amazon_checkout_session_id")
        stringAdapter.toJson(writer, value.amazonCheckoutSessionId)
        writer.endObject()
    }

    /**
     * The capacity of 29 is exactly the length of GeneratedJsonAdapter(Payment).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }
}

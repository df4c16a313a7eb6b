/*
 * Converts one registered card, PaymentMethodDetailsRegisteredCardsInner, to and from a JSON
 * object. fromJson matches keys against options, reads values through three shared adapters and
 * clears one mask bit per key seen. A complete object goes to the plain constructor, and a partial
 * one goes to a cached defaults constructor. toJson writes the six keys back in the same order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PaymentMethodDetailsRegisteredCardsInnerJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDetailsRegisteredCardsInner>() {
    /**
     * Index i here clears mask bit 1 shl i in fromJson, so exp_month at index 4 clears 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pay_id_card_id", "brand",
        "last4", "exp_year", "exp_month", "fingerprint")

    /**
     * Shared by pay_id_card_id, last4 and fingerprint, so all three are read and written as text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "payIdCardId")

    private val nullableCardBrandAdapter: JsonAdapter<PaymentMethodDetailsRegisteredCardsInner.CardBrand?> = moshi.adapter(PaymentMethodDetailsRegisteredCardsInner.CardBrand::class.java,
        emptySet(), "brand")

    /**
     * Shared by exp_year and exp_month; both are nullable Integers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "expYear")

    /**
     * Caches the reflectively found defaults constructor so the lookup runs once per adapter
     * instance.
     */
    @Volatile
    private var constructorCache: Constructor<PaymentMethodDetailsRegisteredCardsInner>? = null

    override fun fromJson(reader: JsonReader): PaymentMethodDetailsRegisteredCardsInner {
        reader.beginObject()
        // All bits set at first; a bit still set after the loop means that key never appeared.
        var mask = -1
        var payIdCardId: String? = null
        var brand: PaymentMethodDetailsRegisteredCardsInner.CardBrand? = null
        var last4: String? = null
        var expYear: Int? = null
        var expMonth: Int? = null
        var fingerprint: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their full value so later keys still
                    // line up.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payIdCardId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    brand = nullableCardBrandAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    last4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    expYear = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    expMonth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    fingerprint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 means all six keys were seen. Every property defaults to null, so an absent key and
        // an explicit null give the same result.
        if (mask == -64) {
            return PaymentMethodDetailsRegisteredCardsInner(payIdCardId = payIdCardId, brand = brand,
                last4 = last4, expYear = expYear, expMonth = expMonth, fingerprint = fingerprint)
        } else {
            // Example: a card with only brand and last4 leaves mask -1 and not 2 and not 4 = -7,
            // and the constructor fills the other four with their null defaults.
            val localConstructor: Constructor<PaymentMethodDetailsRegisteredCardsInner> =
                this.constructorCache ?: PaymentMethodDetailsRegisteredCardsInner::class.java.getDeclaredConstructor(String::class.java,
                    PaymentMethodDetailsRegisteredCardsInner.CardBrand::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The trailing null fills the marker parameter, which is passed and otherwise unused.
            return localConstructor.newInstance(payIdCardId, brand, last4, expYear, expMonth,
                fingerprint, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDetailsRegisteredCardsInner?) {
        // A null root is rejected here; callers wanting null output must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Nulls are still passed to the value adapters, and the writer's serializeNulls
            // setting decides whether they appear.
            writer.beginObject()
            writer.name("pay_id_card_id")
            this.nullableStringAdapter.toJson(writer, value.payIdCardId)
            writer.name("brand")
            this.nullableCardBrandAdapter.toJson(writer, value.brand)
            writer.name("last4")
            this.nullableStringAdapter.toJson(writer, value.last4)
            writer.name("exp_year")
            this.nullableIntAdapter.toJson(writer, value.expYear)
            writer.name("exp_month")
            this.nullableIntAdapter.toJson(writer, value.expMonth)
            writer.name("fingerprint")
            this.nullableStringAdapter.toJson(writer, value.fingerprint)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming the model type.
     */
    override fun toString(): String {
        return StringBuilder(62).append("GeneratedJsonAdapter(").append("PaymentMethodDetailsRegisteredCardsInner").append(')').toString()
    }
}

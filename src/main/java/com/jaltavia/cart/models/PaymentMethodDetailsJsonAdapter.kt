/*
 * Converts PaymentMethodDetails to and from a JSON object with snake_case keys. fromJson matches
 * each key against options and reads its value through one of four shared value adapters. It also
 * records in a bit mask which of the six properties appeared. That mask decides between the plain
 * constructor and a cached constructor that fills in defaults. toJson writes all six keys back in
 * the same fixed order through the same adapters.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PaymentMethodDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDetails>() {
    /**
     * A key's position here is both the index selectName returns and its mask bit: index i clears
     * bit 1 shl i, so customer_fixed_fee at index 4 clears 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "registered_cards",
            "default_registered_card_id",
            "is_default_registered_card_only",
            "is_filtered_default_registered_card",
            "customer_fixed_fee",
            "bnpl_is_applied_bank_transfer"
        )

    /**
     * Reads and writes registered_cards as a List whose elements Moshi handles with the adapter it
     * finds for PaymentMethodDetailsRegisteredCardsInner; the list may be null.
     */
    private val nullableListOfPaymentMethodDetailsRegisteredCardsInnerAdapter: JsonAdapter<List<PaymentMethodDetailsRegisteredCardsInner?>?> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java,
            PaymentMethodDetailsRegisteredCardsInner::class.java
        ),
            emptySet(),
            "registeredCards"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultRegisteredCardId")

    /**
     * One adapter serves all three boolean keys; javaObjectType lets a JSON null come back as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isDefaultRegisteredCardOnly"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "customerFixedFee")

    /**
     * Holds the defaults constructor after the first partial object needs it, so the reflective
     * lookup runs once per adapter; a race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<PaymentMethodDetails>? = null

    override fun fromJson(reader: JsonReader): PaymentMethodDetails {
        reader.beginObject()
        // Starts with every bit set; each key read clears its own bit, so bits still set mark
        // properties absent from the JSON.
        var mask = -1
        var registeredCards: List<PaymentMethodDetailsRegisteredCardsInner?>? = null
        var defaultRegisteredCardId: String? = null
        var isDefaultRegisteredCardOnly: Boolean? = null
        var isFilteredDefaultRegisteredCard: Boolean? = null
        var customerFixedFee: Int? = null
        var bnplIsAppliedBankTransfer: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key: its name and its whole value, nested objects or arrays
                    // included, are skipped so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    registeredCards =
                        nullableListOfPaymentMethodDetailsRegisteredCardsInnerAdapter.fromJson(
                            reader
                        )
                    // A key present with an explicit null still clears its bit, so the property
                    // gets null rather than its declared default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    defaultRegisteredCardId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    isDefaultRegisteredCardOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    isFilteredDefaultRegisteredCard = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    customerFixedFee = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    bnplIsAppliedBankTransfer = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 has every bit set except the low six, meaning all six keys were read, so the primary
        // constructor gets exactly the values read.
        if (mask == -64) {
            return PaymentMethodDetails(
                registeredCards = registeredCards,
                defaultRegisteredCardId = defaultRegisteredCardId,
                isDefaultRegisteredCardOnly = isDefaultRegisteredCardOnly,
                isFilteredDefaultRegisteredCard = isFilteredDefaultRegisteredCard,
                customerFixedFee = customerFixedFee,
                bnplIsAppliedBankTransfer = bnplIsAppliedBankTransfer
            )
        } else {
            // Some keys were missing, so the constructor that takes the six values, an Int mask
            // and a marker is used; it fills in defaults wherever the mask bit is still set.
            // Example: only registered_cards and customer_fixed_fee present gives -1 and not 1 and
            // not 16 = -18, so the other four take defaults.
            val localConstructor: Constructor<PaymentMethodDetails> =
                this.constructorCache ?: PaymentMethodDetails::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Argument order must match the parameter types above; the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                registeredCards,
                defaultRegisteredCardId,
                isDefaultRegisteredCardOnly,
                isFilteredDefaultRegisteredCard,
                customerFixedFee,
                bnplIsAppliedBankTransfer,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written even when its value is null; whether nulls appear depends on
            // the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("registered_cards")
            this.nullableListOfPaymentMethodDetailsRegisteredCardsInnerAdapter.toJson(
                writer,
                value.registeredCards
            )
            writer.name("default_registered_card_id")
            this.nullableStringAdapter.toJson(writer, value.defaultRegisteredCardId)
            writer.name("is_default_registered_card_only")
            this.nullableBooleanAdapter.toJson(writer, value.isDefaultRegisteredCardOnly)
            writer.name("is_filtered_default_registered_card")
            this.nullableBooleanAdapter.toJson(writer, value.isFilteredDefaultRegisteredCard)
            writer.name("customer_fixed_fee")
            this.nullableIntAdapter.toJson(writer, value.customerFixedFee)
            writer.name("bnpl_is_applied_bank_transfer")
            this.nullableBooleanAdapter.toJson(writer, value.bnplIsAppliedBankTransfer)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming the model type; the capacity only presizes the buffer.
     */
    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("PaymentMethodDetails")
            .append(')').toString()
    }
}

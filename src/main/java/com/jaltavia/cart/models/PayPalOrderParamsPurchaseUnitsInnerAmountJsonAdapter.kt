/*
 * Converts an order amount between JSON and PayPalOrderParamsPurchaseUnitsInnerAmount through the
 * keys currency_code, value and breakdown. The breakdown value is handed to the Moshi adapter for
 * its own type, so nested objects are parsed by that adapter. Parsing tracks which keys were
 * present in a mask, the same way the shipping adapter does. toJson writes all three keys in the
 * order listed in options.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PayPalOrderParamsPurchaseUnitsInnerAmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmount>() {
    /**
     * The position in this list is the index selectName returns: 0 is currency_code, 1 is value
     * and 2 is breakdown. These indices match the when branches and the mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency_code",
        "value", "breakdown")

    private val currencyCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currencyCode")

    private val valueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "value")

    private val breakdownAdapter: JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown?> =
        moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown::class.java, emptySet(),
        "breakdown")

    /**
     * This is filled on the first fromJson call that misses a key. Threads that race may each look
     * the constructor up, and whichever result is stored serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<PayPalOrderParamsPurchaseUnitsInnerAmount>? = null

    /**
     * The capacity of 63 is the exact length: 21 characters for the prefix, 41 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInnerAmount").append(')')
        }

    override fun fromJson(reader: JsonReader): PayPalOrderParamsPurchaseUnitsInnerAmount {
        var currencyCode: String? = null
        var value: Int? = null
        var breakdown: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currencyCode = currencyCodeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value = valueAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    breakdown = breakdownAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits are cleared. If value is missing, the mask is -1 and ~1
        // and ~4, which is 0xfffffffa. Bit 1 stays set, so value takes its default through the
        // reflective constructor.
        if (mask == 0xfffffff8.toInt()) {
            return PayPalOrderParamsPurchaseUnitsInnerAmount(
                currencyCode,
                value,
                breakdown
                )
        }
        val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInnerAmount> = this.constructorRef ?:
                PayPalOrderParamsPurchaseUnitsInnerAmount::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            currencyCode,
            value,
            breakdown,
            mask,
            null
            )
    }

    override fun toJson(writer: JsonWriter, value_: PayPalOrderParamsPurchaseUnitsInnerAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency_code")
        currencyCodeAdapter.toJson(writer, value_.currencyCode)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("breakdown")
        breakdownAdapter.toJson(writer, value_.breakdown)
        writer.endObject()
    }
}

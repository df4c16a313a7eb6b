/*
 * Converts the shipping part of an amount breakdown between JSON and
 * PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping, using per-field adapters taken from
 * the Moshi instance. fromJson reads the object once and records in a bit mask which keys
 * appeared. It then either calls the constructor directly or calls a cached reflective constructor
 * that receives the mask.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShippingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency_code",
        "value")

    private val currencyCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currencyCode")

    private val valueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "value")

    @Volatile
    private var constructorRef:
            Constructor<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping>? = null

    override fun toString(): String =
        buildString(80) {
            append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping").append(')')
        }

    override fun fromJson(reader: JsonReader):
            PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping {
        var currencyCode: String? = null
        var value: Int? = null
        // All bits start set, and each key read clears its own bit: bit 0 for currency_code and
        // bit 1 for value. A bit left set means the key was absent. A JSON null still clears the
        // bit.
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
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so it is reached only when both keys
        // appeared. For example, JSON with only currency_code leaves 0xfffffffe and falls through
        // to the mask constructor.
        if (mask == 0xfffffffc.toInt()) {
            return PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping(
                currencyCode,
                value
                )
        }
        // The parameter types must match the model's constructor that takes the field values, an
        // Int mask and the marker. Each set mask bit tells that constructor to use the parameter's
        // declared default.
        val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping> = this.constructorRef ?:
                PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            currencyCode,
            value,
            mask,
            null
            )
    }

    override fun toJson(writer: JsonWriter,
            value_: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency_code")
        currencyCodeAdapter.toJson(writer, value_.currencyCode)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

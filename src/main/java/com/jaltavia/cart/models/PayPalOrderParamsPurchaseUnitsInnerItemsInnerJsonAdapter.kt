/*
 * Converts one purchase item between JSON and PayPalOrderParamsPurchaseUnitsInnerItemsInner
 * through the keys name, unit_amount and quantity. fromJson clears one mask bit per key it reads
 * and skips unknown keys. When every key appeared, it calls the constructor directly. Otherwise it
 * passes the mask to the defaults constructor, so only absent properties fall back to null. toJson
 * writes the three keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PayPalOrderParamsPurchaseUnitsInnerItemsInnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerItemsInner>() {
    /**
     * The position in this list fixes the selectName index and the mask bit: name is bit 0,
     * unit_amount is bit 1 and quantity is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "unit_amount",
        "quantity")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val unitAmountAdapter: JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount?> =
        moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount::class.java,
        emptySet(), "unitAmount")

    private val quantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<PayPalOrderParamsPurchaseUnitsInnerItemsInner>? = null

    /**
     * The capacity of 67 equals 21 characters of prefix, plus 45 for the class name, plus 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        buildString(67) {
            append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInnerItemsInner").append(')')
        }

    override fun fromJson(reader: JsonReader): PayPalOrderParamsPurchaseUnitsInnerItemsInner {
        var name: String? = null
        var unitAmount: PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount? = null
        var quantity: Int? = null
        // The mask starts at -1, meaning every key is absent. Clearing a bit marks that key as
        // present, even when its JSON value is null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    unitAmount = unitAmountAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // quantity is read as a boxed Int, so its JSON number must fit an Int.
                    quantity = quantityAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an item that has name and quantity but no unit_amount leaves the mask at
        // 0xfffffffa. That misses this check, so unitAmount comes from the constructor's default.
        if (mask == 0xfffffff8.toInt()) {
            return PayPalOrderParamsPurchaseUnitsInnerItemsInner(
                name,
                unitAmount,
                quantity
                )
        }
        // The lookup uses the data class's three property types, then an Int mask and the marker.
        // Adding or reordering properties would have to be mirrored here.
        val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInnerItemsInner> = this.constructorRef ?:
                PayPalOrderParamsPurchaseUnitsInnerItemsInner::class.java.getDeclaredConstructor(String::class.java, PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            name,
            unitAmount,
            quantity,
            mask,
            null
            )
    }

    override fun toJson(writer: JsonWriter,
            value_: PayPalOrderParamsPurchaseUnitsInnerItemsInner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property is still handed to its adapter, so each of the three keys is written
        // regardless of its value.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("unit_amount")
        unitAmountAdapter.toJson(writer, value_.unitAmount)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}

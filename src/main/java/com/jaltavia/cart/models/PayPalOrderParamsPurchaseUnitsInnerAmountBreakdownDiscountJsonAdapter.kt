/*
 * Converts the discount model to and from a JSON object with keys currency_code and value, handing
 * each field to a nullable String or Int adapter taken from the supplied Moshi. fromJson records
 * in a bit mask which keys appeared. It then builds the model directly when both keys were
 * present, or otherwise through a cached reflective constructor. toJson writes both keys in a
 * fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscountJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount>() {
  /**
   * Positions must match the when branches in fromJson: index 0 is currency_code, 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency_code", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currencyCode")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

  @Volatile
  private var constructorRef:
      Constructor<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount>? =
      null

  public override fun toString(): String = buildString(80) {
    append("GeneratedJsonAdapter(")
    append("PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount")
    append(')')
  }

  public override fun fromJson(reader: JsonReader):
      PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount {
    var currencyCode: String? = null
    var value: Int? = null
    // Every bit starts set, and reading a key clears its bit (1 for currency_code, 2 for value),
    // so a bit still set marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // currency_code
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> { 
          // value
          value = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only currency_code leaves mask0 at -2, not -4, so the else branch
    // passes the mask and value gets its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount(
          currencyCode = currencyCode,
          value = value
      )
    } else {
      val localConstructor = this.constructorRef ?:
          PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(currencyCode, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency_code")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

/*
 * Converts between JSON objects with "currency_code" and "value" keys and
 * PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount instances, using child adapters taken
 * from the Moshi instance at construction. While reading, fromJson records in a bitmask which keys
 * appeared. It then builds the object with the normal constructor, or with the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes both keys
 * in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmountJsonAdapter(moshi: Moshi) :
  JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount>() {
  /**
   * selectName returns an index into this list, so this order sets the when branches in fromJson:
   * 0 is currency_code and 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency_code", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currencyCode")

  /**
   * Uses the boxed Integer type because the property is nullable; the same javaObjectType appears
   * in the reflective constructor lookup, which must match the constructor's parameter types
   * exactly.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount>?
      = null

  override fun fromJson(reader: JsonReader): PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount {
    var currencyCode: String? = null
    var value: Int? = null
    // Starts with every bit set, and each key read clears its own bit. A bit still set tells the
    // defaults constructor to use that parameter's default. The bit is cleared even when the
    // decoded value is null, so an explicit JSON null is passed through as null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currencyCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          value = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "value" is present, the mask is -1 and not 2 = 0xfffffffd, not 0xfffffffc.
    // The reflective branch then runs with bit 0 set, and currencyCode takes its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount(
          currencyCode = currencyCode,
          value = value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount> =
          this.constructorRef ?:
          PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      // Arguments go in constructor order: the two fields, then the mask, then null for the
      // marker. The constructor is looked up only while constructorRef is empty and is cached
      // afterwards.
      return localConstructor.newInstance(
          currencyCode,
          value, mask0, /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency_code")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Capacity 77 is the exact result length: 21 characters of prefix, 55 of type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount").append(')')
  }
}

/*
 * Converts PayPalOrderParamsPurchaseUnitsInnerShippingName to and from a JSON object whose only
 * known key is "full_name". fromJson skips unknown keys and reads full_name with a nullable String
 * adapter. It then calls either the plain constructor or a cached defaults constructor, and the
 * choice depends on whether the key appeared. toJson throws on a null top-level value and
 * otherwise writes the single key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PayPalOrderParamsPurchaseUnitsInnerShippingNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerShippingName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("full_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  @Volatile
  private var constructorRef:
      Constructor<PayPalOrderParamsPurchaseUnitsInnerShippingName>? = null

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInnerShippingName").append(')') }

  override fun fromJson(reader: JsonReader): PayPalOrderParamsPurchaseUnitsInnerShippingName {
    var fullName: String? = null
    // With a single parameter no and is needed: seeing full_name sets the mask straight to -2,
    // with bit 0 cleared, and an absent key leaves it at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fullName = nullableStringAdapter.fromJson(reader)
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return PayPalOrderParamsPurchaseUnitsInnerShippingName(fullName)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInnerShippingName> =
          this.constructorRef ?: PayPalOrderParamsPurchaseUnitsInnerShippingName::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
      }
      // With mask -1 the defaults constructor fills fullName from its default, so an empty object
      // {} still decodes.
      return localConstructor.newInstance(fullName, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PayPalOrderParamsPurchaseUnitsInnerShippingName?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The property fullName is written under full_name, the same key that options uses for
    // reading.
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value.fullName)
    writer.endObject()
  }
}

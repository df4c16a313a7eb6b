/*
 * Converts the shipping part of a purchase unit between JSON and
 * PayPalOrderParamsPurchaseUnitsInnerShipping, and reads and writes the keys "name" and "address"
 * through two nested adapters taken from Moshi. fromJson records which keys appeared in a bit
 * mask. If both appeared it calls the plain constructor; otherwise it makes a cached reflective
 * call to Kotlin's defaults constructor. toJson always emits both keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PayPalOrderParamsPurchaseUnitsInnerShippingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerShipping>() {
  /**
   * The order of the names matters: selectName returns 0 for "name" and 1 for "address", and the
   * when branches in fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

  private val nullableNullableShippingNameAdapter:
      JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerShippingName?> =
      moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerShippingName::class.java,
      emptySet(), "name")

  private val nullableNullableShippingAddressAdapter:
      JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerShippingAddress?> =
      moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerShippingAddress::class.java,
      emptySet(), "address")

  @Volatile
  private var constructorRef: Constructor<PayPalOrderParamsPurchaseUnitsInnerShipping>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInnerShipping").append(')') }

  override fun fromJson(reader: JsonReader): PayPalOrderParamsPurchaseUnitsInnerShipping {
    var name: PayPalOrderParamsPurchaseUnitsInnerShippingName? = null
    var address: PayPalOrderParamsPurchaseUnitsInnerShippingAddress? = null
    // Each set bit means "not seen": bit 0 is name and bit 1 is address. Seeing both gives -1 and
    // ~1 and ~2 = -4, while seeing only name gives -2. A repeated key keeps its last value, and an
    // explicit JSON null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableNullableShippingNameAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          address = nullableNullableShippingAddressAdapter.fromJson(reader)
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
    if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      return PayPalOrderParamsPurchaseUnitsInnerShipping(
          name, address)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInnerShipping> =
          this.constructorRef ?: PayPalOrderParamsPurchaseUnitsInnerShipping::class.java.getDeclaredConstructor(
              PayPalOrderParamsPurchaseUnitsInnerShippingName::class.java,
              PayPalOrderParamsPurchaseUnitsInnerShippingAddress::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The int mask tells the defaults constructor which parameters to take from their defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(name, address, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PayPalOrderParamsPurchaseUnitsInnerShipping?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableNullableShippingNameAdapter.toJson(writer, value.name)
    writer.name("address")
    nullableNullableShippingAddressAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}

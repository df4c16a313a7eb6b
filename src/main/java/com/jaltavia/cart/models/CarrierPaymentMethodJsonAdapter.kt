/*
 * Reads and writes the one-key JSON object for CarrierPaymentMethod with Moshi. The "type" value
 * goes to a nested adapter, and any other key is ignored. fromJson records in a bit mask whether
 * "type" was seen. If it was, the public constructor is called; if not, a synthetic constructor
 * found by reflection is called so the Kotlin default for type applies. That constructor is cached
 * in a volatile field after its first use.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarrierPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<CarrierPaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val typeAdapter: JsonAdapter<CarrierPaymentMethod.CarrierPaymentMethodType> =
      moshi.adapter(CarrierPaymentMethod.CarrierPaymentMethodType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<CarrierPaymentMethod>? = null

  /**
   * Capacity 42 is the exact length of "GeneratedJsonAdapter(CarrierPaymentMethod)": 21 + 20 + 1
   * characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CarrierPaymentMethod").append(')')
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): CarrierPaymentMethod {
    reader.beginObject()
    var type: CarrierPaymentMethod.CarrierPaymentMethodType? = null
    // All bits start set, and clearing bit 0 records that "type" was read, even when its value was
    // an explicit null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means "type" appeared; a mask still at -1 means it was absent.
    if (mask0 == 0xfffffffe.toInt()) {
      return CarrierPaymentMethod(
          type = type
      )
    } else {
      val localConstructor = constructorRef ?: CarrierPaymentMethod::class.java.getDeclaredConstructor(
          CarrierPaymentMethod.CarrierPaymentMethodType::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(type,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CarrierPaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}

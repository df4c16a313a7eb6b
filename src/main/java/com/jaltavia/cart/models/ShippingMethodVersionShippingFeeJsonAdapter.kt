/*
 * Reads and writes ShippingMethodVersionShippingFee as a JSON object with the keys "price" and
 * "map", handing each value to a child adapter taken from the Moshi instance at construction.
 * fromJson records which keys appeared in a bit mask. If both keys appeared it calls the
 * constructor directly; otherwise it calls the defaults constructor, found by reflection and
 * cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ShippingMethodVersionShippingFeeJsonAdapter: JSONからオブジェクトへ、オブジェクトからJSONへのシリアライズ／デシリアライズ
 */
@Suppress("DEPRECATION")
class ShippingMethodVersionShippingFeeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingMethodVersionShippingFee>() {
  /**
   * selectName returns a key's index in this list, so this order must match the 0 and 1 branches
   * in fromJson; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price",
      "map")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  private val nullableShippingMethodVersionShippingFeeMapAdapter:
      JsonAdapter<ShippingMethodVersionShippingFeeMap?> =
      moshi.adapter(ShippingMethodVersionShippingFeeMap::class.java, emptySet(), "map")

  /**
   * Looked up only when an object arrives with a key missing. Concurrent first calls may each do
   * the look-up before one of the writes is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingMethodVersionShippingFee>? = null

  /**
   * The capacity 54 is the exact output length: 21 characters of prefix, 32 of class name, and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("ShippingMethodVersionShippingFee").append(')')
  }

  override fun fromJson(reader: JsonReader): ShippingMethodVersionShippingFee {
    var price: Int? = null
    var map: ShippingMethodVersionShippingFeeMap? = null
    // All 32 bits start set. Reading price clears bit 0 and reading map clears bit 1, so any bit
    // still set marks a parameter that takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          map = nullableShippingMethodVersionShippingFeeMapAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, so every key was present. If only price came, the mask
    // stays 0xfffffffe and the reflective branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return ShippingMethodVersionShippingFee(
        price = price,
        map = map
        )
    } else {
      val localConstructor: Constructor<ShippingMethodVersionShippingFee> = this.constructorRef ?:
          ShippingMethodVersionShippingFee::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          ShippingMethodVersionShippingFeeMap::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot of the Kotlin defaults
      // constructor.
      return localConstructor.newInstance(
          price,
          map,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShippingMethodVersionShippingFee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("map")
    nullableShippingMethodVersionShippingFeeMapAdapter.toJson(writer, value_.map)
    writer.endObject()
  }
}

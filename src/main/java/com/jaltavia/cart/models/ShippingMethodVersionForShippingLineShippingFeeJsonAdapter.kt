/*
 * Converts ShippingMethodVersionForShippingLineShippingFee to and from a JSON object with keys
 * "price" and "map", and hands each value to a nested adapter built from the Moshi instance at
 * construction. Reading records which keys appeared in a bitmask. When both keys appeared it calls
 * the primary constructor; otherwise it calls the Kotlin defaults constructor through reflection,
 * cached in constructorRef after the first lookup. Writing emits both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ShippingMethodVersionForShippingLineShippingFeeJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingMethodVersionForShippingLineShippingFee>() {
  /**
   * Key order here fixes the indices selectName returns: 0 for price and 1 for map.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "map")

  /**
   * Boxed java.lang.Integer rather than primitive int, matching the nullable Int? property.
   */
  private val priceAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "price")

  private val mapAdapter: JsonAdapter<ShippingMethodVersionForShippingLineShippingFeeMap?> =
      moshi.adapter(ShippingMethodVersionForShippingLineShippingFeeMap::class.java, emptySet(), "map")

  @Volatile
  private var constructorRef: Constructor<ShippingMethodVersionForShippingLineShippingFee>? = null

  public override fun fromJson(reader: JsonReader): ShippingMethodVersionForShippingLineShippingFee {
    var price: Int? = null
    var map: ShippingMethodVersionForShippingLineShippingFeeMap? = null
    // Starts with every bit set, and each key read clears its bit: price then map gives
    // 0xFFFFFFFC, while price alone leaves -2, so bit 1 still asks for map's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so it must be skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          price = priceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          map = mapAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Both properties were present, so the primary constructor can be used directly
    if (mask0 == 0xfffffffc.toInt()) {
      return ShippingMethodVersionForShippingLineShippingFee(price, map)
    } else {
      val localConstructor: Constructor<ShippingMethodVersionForShippingLineShippingFee> =
          this.constructorRef ?:
          ShippingMethodVersionForShippingLineShippingFee::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          ShippingMethodVersionForShippingLineShippingFeeMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask fills the int parameter and the marker slot gets null, so any bit still set makes
      // the constructor use that property's declared default.
      return localConstructor.newInstance(price, map, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingMethodVersionForShippingLineShippingFee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("map")
    mapAdapter.toJson(writer, value_.map)
    writer.endObject()
  }

  /**
   * Capacity 69 is the 21-character prefix, the 47-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ShippingMethodVersionForShippingLineShippingFee")
      append(')')
    }
}

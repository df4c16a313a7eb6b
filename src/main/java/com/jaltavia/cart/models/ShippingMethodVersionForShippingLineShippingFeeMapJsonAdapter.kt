/*
 * Converts ShippingMethodVersionForShippingLineShippingFeeMap to and from a JSON object with keys
 * "type" and "shippingFeePairs". The enum and the list go to adapters built once from the Moshi
 * instance passed in. fromJson records the keys it sees in a bitmask and uses it to choose between
 * the primary constructor and a cached reflective defaults constructor. toJson writes both keys in
 * order and throws on a null value.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ShippingMethodVersionForShippingLineShippingFeeMapJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingMethodVersionForShippingLineShippingFeeMap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "shippingFeePairs")

  private val typeAdapter: JsonAdapter<ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType?> =
      moshi.adapter(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType::class.java,
      emptySet(), "type")

  /**
   * A parameterized List<ShippingFeePair> type makes Moshi decode each element with the
   * ShippingFeePair adapter instead of as a raw map.
   */
  private val shippingFeePairsAdapter:
      JsonAdapter<List<ShippingFeePair>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingFeePair::class.java), emptySet(), "shippingFeePairs")

  @Volatile
  private var constructorRef: Constructor<ShippingMethodVersionForShippingLineShippingFeeMap>? =
      null

  public override fun fromJson(reader: JsonReader): ShippingMethodVersionForShippingLineShippingFeeMap {
    var type: ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType? = null
    var shippingFeePairs: List<ShippingFeePair>? = null
    // Bit 0 stands for type and bit 1 for shippingFeePairs. A JSON null still clears its bit, so
    // an explicit null counts as present rather than defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          shippingFeePairs = shippingFeePairsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Both properties were present, so the primary constructor can be used directly
    if (mask0 == 0xfffffffc.toInt()) {
      return ShippingMethodVersionForShippingLineShippingFeeMap(type, shippingFeePairs)
    } else {
      // The list parameter is looked up as raw List because generic types are erased at runtime.
      val localConstructor: Constructor<ShippingMethodVersionForShippingLineShippingFeeMap> =
          this.constructorRef ?:
          ShippingMethodVersionForShippingLineShippingFeeMap::class.java.getDeclaredConstructor(ShippingMethodVersionForShippingLineShippingFeeMap.ShippingMethodType::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(type, shippingFeePairs, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingMethodVersionForShippingLineShippingFeeMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("shippingFeePairs")
    shippingFeePairsAdapter.toJson(writer, value_.shippingFeePairs)
    writer.endObject()
  }

  /**
   * Capacity 72 is the 21-character prefix, the 50-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ShippingMethodVersionForShippingLineShippingFeeMap")
      append(')')
    }
}

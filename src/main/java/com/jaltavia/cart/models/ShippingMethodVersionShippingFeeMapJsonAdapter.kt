/*
 * Converts ShippingMethodVersionShippingFeeMap to and from a JSON object with the keys "type" and
 * "shippingFeePairs". fromJson delegates each value to the enum or list adapter and clears one
 * mask bit per key it finds, skipping keys it does not know. With both keys present it calls the
 * constructor directly. Otherwise it uses the cached reflective defaults constructor with the
 * mask, so absent keys keep their Kotlin defaults. toJson writes both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.jaltavia.cart.models.ShippingMethodVersionShippingFeeMap.ShippingFeeMapType
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ShippingMethodVersionShippingFeeMapJsonAdapter: JSONからオブジェクトへ、オブジェクトからJSONへのシリアライズ／デシリアライズ
 */
@Suppress("DEPRECATION")
class ShippingMethodVersionShippingFeeMapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingMethodVersionShippingFeeMap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "shippingFeePairs")

  private val nullableShippingFeeMapTypeAdapter: JsonAdapter<ShippingFeeMapType?> =
      moshi.adapter(ShippingFeeMapType::class.java, emptySet(), "type")

  /**
   * Types.newParameterizedType keeps the ShippingFeePair element type, which List::class.java
   * alone would lose to erasure, so the list elements are decoded as pairs.
   */
  private val nullableListOfNullableShippingFeePairAdapter: JsonAdapter<List<ShippingFeePair>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingFeePair::class.java),
      emptySet(), "shippingFeePairs")

  @Volatile
  private var constructorRef: Constructor<ShippingMethodVersionShippingFeeMap>? = null

  /**
   * 57 equals 21 characters of prefix, 35 of class name, and one parenthesis.
   */
  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("ShippingMethodVersionShippingFeeMap").append(')')
  }

  override fun fromJson(reader: JsonReader): ShippingMethodVersionShippingFeeMap {
    var type: ShippingFeeMapType? = null
    var shippingFeePairs: List<ShippingFeePair>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableShippingFeeMapTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shippingFeePairs = nullableListOfNullableShippingFeePairAdapter.fromJson(reader)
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
    // 0xfffffffc means bits 0 and 1 were cleared by type and shippingFeePairs. With
    // shippingFeePairs absent the mask is 0xfffffffd, which takes the reflective branch.
    if (mask0 == 0xfffffffc.toInt()) {
      return ShippingMethodVersionShippingFeeMap(
        type = type,
        shippingFeePairs = shippingFeePairs
        )
    } else {
      // The parameter list uses raw List because the JVM signature is erased; it must match the
      // declared constructor parameter types exactly, or the look-up throws.
      val localConstructor: Constructor<ShippingMethodVersionShippingFeeMap> = this.constructorRef ?:
          ShippingMethodVersionShippingFeeMap::class.java.getDeclaredConstructor(ShippingFeeMapType::class.java,
          List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          shippingFeePairs,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value rather than writing JSON null, leaving nullable handling to a
   * nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ShippingMethodVersionShippingFeeMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableShippingFeeMapTypeAdapter.toJson(writer, value_.type)
    writer.name("shippingFeePairs")
    nullableListOfNullableShippingFeePairAdapter.toJson(writer, value_.shippingFeePairs)
    writer.endObject()
  }
}

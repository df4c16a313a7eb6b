/*
 * Decodes and encodes ShippingSizeVersion, mapping five snake_case JSON keys to its properties
 * through one child adapter per property type. fromJson loops over the object's keys and matches
 * each against options. It stores the value and clears that key's bit in mask0, skipping unknown
 * keys. When all five keys were seen, the plain constructor builds the result. Otherwise the
 * reflectively found defaults constructor, cached in constructorRef, receives the mask so missing
 * properties take their defaults. toJson emits all five keys in declaration order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
* ShippingSizeVersionJsonAdapter: JSONからオブジェクトへ、オブジェクトからJSONへのシリアライズ／デシリアライズ
*/
@Suppress("DEPRECATION")
class ShippingSizeVersionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingSizeVersion>() {
  /**
   * Indices 0 through 4 returned by selectName follow this order and correspond to the when
   * branches and mask bits 0 through 4 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_size_id",
      "name",
      "map",
      "quantity_condition",
      "weight_condition")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shippingSizeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableShippingSizeVersionMapAdapter: JsonAdapter<ShippingSizeVersionMap?> =
      moshi.adapter(ShippingSizeVersionMap::class.java, emptySet(), "map")

  private val nullableShippingSizeVersionQuantityConditionAdapter:
      JsonAdapter<ShippingSizeVersionQuantityCondition?> =
      moshi.adapter(ShippingSizeVersionQuantityCondition::class.java, emptySet(),
      "quantityCondition")

  private val nullableShippingSizeVersionWeightConditionAdapter:
      JsonAdapter<ShippingSizeVersionWeightCondition?> =
      moshi.adapter(ShippingSizeVersionWeightCondition::class.java, emptySet(), "weightCondition")

  @Volatile
  private var constructorRef: Constructor<ShippingSizeVersion>? = null

  /**
   * 41 is the exact length: the 21-character prefix, the 19-character class name, and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ShippingSizeVersion").append(')')
  }

  override fun fromJson(reader: JsonReader): ShippingSizeVersion {
    var shippingSizeId: Int? = null
    var name: String? = null
    var map: ShippingSizeVersionMap? = null
    var quantityCondition: ShippingSizeVersionQuantityCondition? = null
    var weightCondition: ShippingSizeVersionWeightCondition? = null
    // Starting from -1 means every parameter is marked as defaulted until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shippingSizeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          map = nullableShippingSizeVersionMapAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          quantityCondition = nullableShippingSizeVersionQuantityConditionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          weightCondition = nullableShippingSizeVersionWeightConditionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low five bits gives 0xffffffe0. For example, if name and weight_condition are
    // absent, bits 1 and 4 remain set, giving 0xfffffff2, so the reflective branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return ShippingSizeVersion(
        shippingSizeId = shippingSizeId,
        name = name,
        map = map,
        quantityCondition = quantityCondition,
        weightCondition = weightCondition
        )
    } else {
      // The looked-up signature is the five property types followed by the int mask and
      // DefaultConstructorMarker. That matches the argument list passed to newInstance.
      val localConstructor: Constructor<ShippingSizeVersion> = this.constructorRef ?:
          ShippingSizeVersion::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, ShippingSizeVersionMap::class.java,
          ShippingSizeVersionQuantityCondition::class.java, ShippingSizeVersionWeightCondition::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      // The trailing null fills the marker slot. The mask tells the constructor which of the five
      // values to ignore in favour of defaults.
      return localConstructor.newInstance(
          shippingSizeId,
          name,
          map,
          quantityCondition,
          weightCondition,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected. Null property values are passed on to the child adapters,
   * which decide how they are written.
   */
  override fun toJson(writer: JsonWriter, value_: ShippingSizeVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_size_id")
    nullableIntAdapter.toJson(writer, value_.shippingSizeId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("map")
    nullableShippingSizeVersionMapAdapter.toJson(writer, value_.map)
    writer.name("quantity_condition")
    nullableShippingSizeVersionQuantityConditionAdapter.toJson(writer, value_.quantityCondition)
    writer.name("weight_condition")
    nullableShippingSizeVersionWeightConditionAdapter.toJson(writer, value_.weightCondition)
    writer.endObject()
  }
}

/*
 * Converts ShippingMethodForShippingLineAppliedShippingSize to and from a JSON object with
 * shipping_size_id and name, passing the integer and string values to adapters from the Moshi
 * instance. While reading, a bit mask tracks which names appeared. If both appeared, the plain
 * constructor builds the object; otherwise a defaults constructor, found by reflection and cached
 * in a volatile field, fills in the missing one. Writing always emits both names in the same
 * order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A `JsonAdapter` for [ShippingMethodForShippingLineAppliedShippingSize].
 */
public
    class ShippingMethodForShippingLineAppliedShippingSizeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingMethodForShippingLineAppliedShippingSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_size_id", "name")

  /**
   * The boxed Integer type matches the nullable Int property and the boxed parameter the defaults
   * constructor is looked up with.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shippingSizeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ShippingMethodForShippingLineAppliedShippingSize>? = null

  /**
   * The capacity 70 is the exact length: 21 for the prefix, 48 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ShippingMethodForShippingLineAppliedShippingSize").
      append(')') }

  override fun fromJson(reader: JsonReader): ShippingMethodForShippingLineAppliedShippingSize {
    var shippingSizeId: Int? = null
    var name: String? = null
    // Reading shipping_size_id clears bit 0 and reading name clears bit 1, so both give
    // 0xfffffffc. Only name gives 0xfffffffe, which takes the reflective branch and lets
    // shippingSizeId fall back to its default.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShippingMethodForShippingLineAppliedShippingSize(
        shippingSizeId = shippingSizeId,
        name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      val localConstructor: Constructor<ShippingMethodForShippingLineAppliedShippingSize> =
          this.constructorRef ?:
          ShippingMethodForShippingLineAppliedShippingSize::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The arguments are the two values, the mask and a null marker, matching the boxed Integer,
      // String, primitive int and marker parameter types looked up above.
      localConstructor.newInstance(shippingSizeId, name, mask0, null)
    }
  }

  override fun
      toJson(writer: JsonWriter, value_: ShippingMethodForShippingLineAppliedShippingSize?) {
    // Null is refused here, so a nullable value needs the adapter wrapped with nullSafe() before
    // it can be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_size_id")
    nullableIntAdapter.toJson(writer, value_.shippingSizeId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

/*
 * Converts AvailableShippingMethod objects to and from JSON objects with five snake_case keys. On
 * reading, fromJson takes the keys in any order and passes each value to an adapter that the Moshi
 * instance supplies once, at construction. It also records the keys it has seen in a bitmask. On
 * writing, toJson emits all five keys in a fixed order. If any key is missing, the object is built
 * through the Kotlin defaults constructor, which is looked up on first need and then cached in a
 * volatile field shared across calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableShippingMethodJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableShippingMethod>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson and the mask bits 0x1 to 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_specification",
      "checkout_id",
      "checkout_line_id",
      "shipping_methods",
      "default_method_id")

  private val shippingSpecificationAdapter:
      JsonAdapter<AvailableShippingMethod.ShippingSpecification> =
      moshi.adapter(AvailableShippingMethod.ShippingSpecification::class.java, emptySet(),
      "shippingSpecification")

  /**
   * This one String adapter handles checkout_id, checkout_line_id and default_method_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "checkoutId")

  private val shippingMethodsAdapter: JsonAdapter<List<ShippingMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingMethod::class.java),
      emptySet(), "shippingMethods")

  @Volatile
  private var cachedConstructor: Constructor<AvailableShippingMethod>? = null

  public override fun fromJson(reader: JsonReader): AvailableShippingMethod {
    // Starts with every bit set. Each recognised key clears its own bit even when its value parses
    // to null, and a repeated key only overwrites the earlier value.
    var localMask = -1
    var shippingSpecification: AvailableShippingMethod.ShippingSpecification? = null
    var checkoutId: String? = null
    var checkoutLineId: String? = null
    var shippingMethods: List<ShippingMethod>? = null
    var defaultMethodId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shippingSpecification = shippingSpecificationAdapter.fromJson(reader)
          localMask = localMask and 0x1.inv()
        }
        1 -> {
          checkoutId = stringAdapter.fromJson(reader)
          localMask = localMask and 0x2.inv()
        }
        2 -> {
          checkoutLineId = stringAdapter.fromJson(reader)
          localMask = localMask and 0x4.inv()
        }
        3 -> {
          shippingMethods = shippingMethodsAdapter.fromJson(reader)
          localMask = localMask and 0x8.inv()
        }
        4 -> {
          defaultMethodId = stringAdapter.fromJson(reader)
          localMask = localMask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all five low bits leaves 0xffffffe0. For example, a body with only checkout_id and
    // shipping_methods gives -1 and not 0x2 and not 0x8 = 0xfffffff5, so the else branch runs.
    if (localMask == 0xffffffe0.toInt()) {
      // All parameters were present, call the constructor directly
      return AvailableShippingMethod(shippingSpecification, checkoutId, checkoutLineId,
          shippingMethods, defaultMethodId)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        // The parameter list mirrors the five properties, then the Int mask, then the marker type.
        // Any change to the class constructor needs the same change here.
        localConstructor =
            AvailableShippingMethod::class.java.getDeclaredConstructor(
                AvailableShippingMethod.ShippingSpecification::class.java, String::class.java,
                String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      // Bits still set in localMask tell the defaults constructor which parameters to replace with
      // their declared defaults. The trailing null fills the marker slot.
      return localConstructor!!.newInstance(shippingSpecification, checkoutId, checkoutLineId,
          shippingMethods, defaultMethodId, localMask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AvailableShippingMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each call writes every key, including properties that are null, in the same order as the
    // options list.
    writer.beginObject()
    writer.name("shipping_specification")
    shippingSpecificationAdapter.toJson(writer, value_.shippingSpecification)
    writer.name("checkout_id")
    stringAdapter.toJson(writer, value_.checkoutId)
    writer.name("checkout_line_id")
    stringAdapter.toJson(writer, value_.checkoutLineId)
    writer.name("shipping_methods")
    shippingMethodsAdapter.toJson(writer, value_.shippingMethods)
    writer.name("default_method_id")
    stringAdapter.toJson(writer, value_.defaultMethodId)
    writer.endObject()
  }

  public override fun toString(): String {
    // 45 is the exact length of the resulting text: 21 + 23 + 1 characters.
    return buildString(45) {
        append("GeneratedJsonAdapter(").append("AvailableShippingMethod").append(')')
      }
  }
}

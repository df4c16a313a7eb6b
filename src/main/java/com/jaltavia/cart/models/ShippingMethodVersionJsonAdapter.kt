/*
 * Converts ShippingMethodVersion to and from a JSON object holding a "name" string and a nested
 * "shippingFee" object; the nested object goes to the ShippingMethodVersionShippingFee adapter.
 * Unknown keys are skipped while reading. A bitmask of the keys seen decides whether the
 * two-argument constructor or the reflective defaults constructor builds the result.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ShippingMethodVersionJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingMethodVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "shippingFee")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val shippingFeeAdapter: JsonAdapter<ShippingMethodVersionShippingFee?> =
      moshi.adapter(ShippingMethodVersionShippingFee::class.java, emptySet(), "shippingFee")

  @Volatile
  private var constructorRef: Constructor<ShippingMethodVersion>? = null

  public override fun fromJson(reader: JsonReader): ShippingMethodVersion {
    var name: String? = null
    var shippingFee: ShippingMethodVersionShippingFee? = null
    // For a document with only "name", bit 0 is cleared and mask0 ends at -2, which sends
    // construction down the defaults path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          shippingFee = shippingFeeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Both properties were present, so the primary constructor can be used directly
    if (mask0 == 0xfffffffc.toInt()) {
      return ShippingMethodVersion(name, shippingFee)
    } else {
      // The defaults constructor takes both values, the int mask and a marker argument passed as
      // null. It is cached after the first reflective lookup.
      val localConstructor: Constructor<ShippingMethodVersion> = this.constructorRef ?:
          ShippingMethodVersion::class.java.getDeclaredConstructor(String::class.java,
          ShippingMethodVersionShippingFee::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(name, shippingFee, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingMethodVersion?) {
    // This adapter cannot write a null value; callers that need to must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("shippingFee")
    shippingFeeAdapter.toJson(writer, value_.shippingFee)
    writer.endObject()
  }

  /**
   * Capacity 43 is the 21-character prefix, the 21-character class name and one parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShippingMethodVersion").append(')')
    }
}

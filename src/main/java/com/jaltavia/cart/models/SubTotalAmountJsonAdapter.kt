/*
 * Converts SubTotalAmount objects to and from JSON objects with the keys shop_id, item, shipping
 * and discount. fromJson reads the keys in any order and records in a bit mask which ones were
 * present. It then builds the object through the plain constructor when every key appeared.
 * Otherwise it uses a defaults constructor that it finds by reflection and caches in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class SubTotalAmountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubTotalAmount>() {
  /**
   * The indexes 0 to 3 in this list are the values selectName returns in fromJson, and each index
   * owns one bit of mask0 (index 0 is bit 0, and so on). Reordering the list without changing
   * those branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "item", "shipping",
      "discount")

  private val shopIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "shopId")

  /**
   * A boxed Int adapter, so a JSON null can come back as null; item, shipping and discount all
   * share it.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "item")

  /**
   * Volatile, so a constructor found on one thread is visible to the others; two threads racing
   * here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SubTotalAmount>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SubTotalAmount").append(')')

  }
  public override fun fromJson(reader: JsonReader): SubTotalAmount {
    var shopId: String? = null
    var item: Int? = null
    var shipping: Int? = null
    var discount: Int? = null
    // Starts with every bit set, and each key read clears its own bit, so a bit still set among
    // the low four marks an absent property. For {"shop_id":"a","discount":5} the mask ends as
    // 0xfffffff6, which leaves bits 1 and 2 set for item and shipping.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shopId = shopIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          item = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shipping = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          discount = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four keys were present, even if some of them held
    // JSON null, so no defaults are needed.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubTotalAmount(
          shopId = shopId,
          item = item,
          shipping = shipping,
          discount = discount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubTotalAmount> = this.constructorRef ?:
          SubTotalAmount::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The parameter types in the lookup above must match SubTotalAmount's defaults constructor
      // exactly: four properties, the int mask, then the marker. Otherwise the lookup throws. The
      // set bits of the mask select which arguments take their declared defaults.
      return localConstructor.newInstance(
          shopId,
          item,
          shipping,
          discount,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SubTotalAmount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    shopIdAdapter.toJson(writer, value_.shopId)
    writer.name("item")
    integerAdapter.toJson(writer, value_.item)
    writer.name("shipping")
    integerAdapter.toJson(writer, value_.shipping)
    writer.name("discount")
    integerAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }
}

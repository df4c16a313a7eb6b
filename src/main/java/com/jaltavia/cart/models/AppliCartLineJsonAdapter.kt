/*
 * Converts an AppliCartLine to and from JSON in the same way as the cart adapter. The required
 * line_item and quantity fail on null or absence, while id, line_total_amount and shop_id clear
 * mask bits 2 to 4 when read. If all three optional keys appear, the constructor is called
 * directly. Otherwise a cached reflective defaults constructor supplies the class defaults for the
 * absent ones.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliCartLineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliCartLine>() {
  /**
   * Indices 0 to 4 here equal both the when branches and the constructor parameter positions,
   * which is why id uses bit 0x4 (parameter 2).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("line_item", "quantity", "id",
      "line_total_amount", "shop_id")

  private val lineItemAdapter: JsonAdapter<AppliLineItem> = moshi.adapter(AppliLineItem::class.java,
      emptySet(), "lineItem")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lineTotalAmount")

  @Volatile
  private var constructorRef: Constructor<AppliCartLine>? = null

  /**
   * The loop fills the locals and mask0; only after endObject is the constructor path chosen.
   */
  override fun fromJson(reader: JsonReader): AppliCartLine {
    var lineItem_: AppliLineItem? = null
    var quantity_: Long? = null
    var id_: String? = null
    var lineTotalAmount_: Int? = null
    var shopId_: String? = null
    // A cleared bit marks an optional parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lineItem_ = lineItemAdapter.fromJson(reader)
          if (lineItem_ == null) {
            throw Util.unexpectedNull("lineItem", "line_item", reader)
          }
        }
        1 -> {
          quantity_ = longAdapter.fromJson(reader)
          if (quantity_ == null) {
            throw Util.unexpectedNull("quantity", "quantity", reader)
          }
        }
        2 -> {
          id_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          lineTotalAmount_ = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          shopId_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x1c covers bits 2, 3 and 4. Example: with only line_item and quantity present, mask0 stays
    // -1, which differs from 0x1c.inv(), so the defaults constructor runs with all three bits set.
    if (mask0 == 0x1c.inv()) {
      return AppliCartLine(
          lineItem = lineItem_ ?: throw Util.missingProperty("lineItem", "line_item", reader),
          quantity = quantity_ ?: throw Util.missingProperty("quantity", "quantity", reader),
          id = id_,
          lineTotalAmount = lineTotalAmount_,
          shopId = shopId_
      )
    } else {
      // Signature is the five parameter types, then the Int mask, then the marker; quantity is the
      // primitive long to match the non-null Long property.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AppliCartLine> =
          this.constructorRef ?: AppliCartLine::class.java.getDeclaredConstructor(
              AppliLineItem::class.java, Long::class.javaPrimitiveType, String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Bits 0 and 1 stay set in mask0, but lineItem and quantity have no defaults, so the passed
      // values are used for them.
      return localConstructor.newInstance(
          lineItem_ ?: throw Util.missingProperty("lineItem", "line_item", reader),
          quantity_ ?: throw Util.missingProperty("quantity", "quantity", reader),
          id_,
          lineTotalAmount_,
          shopId_,
          mask0,
          null
      )
    }
  }

  /**
   * Always emits all five keys in options order; a null value_ throws instead of writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: AppliCartLine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line_item")
    lineItemAdapter.toJson(writer, value_.lineItem)
    writer.name("quantity")
    longAdapter.toJson(writer, value_.quantity)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("line_total_amount")
    nullableIntAdapter.toJson(writer, value_.lineTotalAmount)
    writer.name("shop_id")
    nullableStringAdapter.toJson(writer, value_.shopId)
    writer.endObject()
  }

  /**
   * The capacity of 35 equals the length of the result, so the builder never needs to grow.
   */
  override fun toString(): String = buildString (35) {
      append("GeneratedJsonAdapter(").append("AppliCartLine").append(')')
  }
}

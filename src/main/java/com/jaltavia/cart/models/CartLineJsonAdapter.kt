/*
 * Converts CartLine to and from JSON, requiring id, line_item and quantity and treating shop_id as
 * optional. Required values are checked twice: an explicit null fails with unexpectedNull while
 * reading, and a missing key fails with missingProperty when the object is built. The mask tracks
 * only shop_id. It decides between the public constructor and a cached synthetic constructor that
 * supplies shop_id's default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartLineJsonAdapter(moshi: Moshi) : JsonAdapter<CartLine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "line_item", "quantity",
      "shop_id")

  /**
   * This adapter is typed as non-null String and is used for id, while shop_id is read through the
   * nullable adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val lineItemAdapter: JsonAdapter<LineItem> = moshi.adapter(LineItem::class.java,
      emptySet(), "lineItem")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shopId")

  @Volatile
  private var constructorRef: Constructor<CartLine>? = null

  /**
   * 30 is 21 + 8 + 1, the length of the resulting text.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CartLine").append(')')
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): CartLine {
    reader.beginObject()
    var id: String? = null
    var lineItem: LineItem? = null
    var quantity: Long? = null
    var shopId: String? = null
    // Only bit 3 is ever cleared, matching shopId's place as the fourth parameter, because the
    // other three parameters have no defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          lineItem = lineItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItem",
              "line_item", reader)
        }
        2 -> {
          quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
              "quantity", reader)
        }
        3 -> {
          shopId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields, nested objects
          // included, do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 means shop_id was present, even as null. An object without shop_id keeps the mask
    // at -1 and goes to the else branch.
    if (mask0 == 0xfffffff7.toInt()) {
      return CartLine(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          lineItem = lineItem ?: throw Util.missingProperty("lineItem", "line_item", reader),
          quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          shopId = shopId
      )
    } else {
      val localConstructor = constructorRef ?: CartLine::class.java.getDeclaredConstructor(
          String::class.java,
          LineItem::class.java,
          Long::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The Long is unboxed into the synthetic constructor's primitive long parameter, followed by
      // the mask and a null marker.
      return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id",
          reader),
          lineItem ?: throw Util.missingProperty("lineItem", "line_item", reader),
          quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          shopId,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CartLine?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("line_item")
    lineItemAdapter.toJson(writer, value.lineItem)
    writer.name("quantity")
    longAdapter.toJson(writer, value.quantity)
    writer.name("shop_id")
    nullableStringAdapter.toJson(writer, value.shopId)
    writer.endObject()
  }
}

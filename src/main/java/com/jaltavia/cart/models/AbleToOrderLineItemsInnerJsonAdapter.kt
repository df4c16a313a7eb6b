package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AbleToOrderLineItemsInnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbleToOrderLineItemsInner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cart_line_id",
      "can_order")

  private val cartLineIdAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "cartLineId")

  private val canOrderAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canOrder")

  /**
   * Volatile so a constructor cached by one thread is seen by others. A race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AbleToOrderLineItemsInner>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AbleToOrderLineItemsInner").append(')') }

  override fun fromJson(reader: JsonReader): AbleToOrderLineItemsInner {
    var cartLineId: String? = null
    var canOrder: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cartLineId = cartLineIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          canOrder = canOrderAdapter.fromJson(reader)
          // Bit 1 marks "can_order" as read and bit 0 marks "cart_line_id". A JSON null still
          // clears the bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped with its whole value, nested objects included, so new server
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared, so both keys appeared. For example, if only
    // "cart_line_id" was seen, mask0 stays 0xfffffffe and the defaults constructor fills canOrder.
    if (mask0 == 0xfffffffc.toInt()) {
      return AbleToOrderLineItemsInner(
        cartLineId = cartLineId,
        canOrder = canOrder
      )
    } else {
      val localConstructor: Constructor<AbleToOrderLineItemsInner> = this.constructorRef ?:
          AbleToOrderLineItemsInner::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          cartLineId,
          canOrder,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AbleToOrderLineItemsInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart_line_id")
    cartLineIdAdapter.toJson(writer, value_.cartLineId)
    writer.name("can_order")
    canOrderAdapter.toJson(writer, value_.canOrder)
    writer.endObject()
  }
}

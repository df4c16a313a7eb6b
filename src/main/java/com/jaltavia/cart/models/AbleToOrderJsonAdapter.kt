package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AbleToOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbleToOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("line_items")

  private val lineItemsAdapter: JsonAdapter<List<AbleToOrderLineItemsInner>?> =
      moshi.adapter<List<AbleToOrderLineItemsInner>?>(Types.newParameterizedType(List::class.java,
      AbleToOrderLineItemsInner::class.java), emptySet(), "lineItems")

  @Volatile
  private var constructorRef: Constructor<AbleToOrder>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AbleToOrder").append(')') }

  override fun fromJson(reader: JsonReader): AbleToOrder {
    var lineItems: List<AbleToOrderLineItemsInner>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lineItems = lineItemsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 is cleared whenever "line_items" was read, even as JSON null. -1 and 0xfffffffe give
    // 0xfffffffe, so the direct constructor is used only when the key appeared.
    if (mask0 == 0xfffffffe.toInt()) {
      return AbleToOrder(
        lineItems = lineItems
      )
    } else {
      // If the key was absent, the defaults constructor is looked up once and cached. The mask
      // tells it which parameters take their declared default.
      val localConstructor: Constructor<AbleToOrder> = this.constructorRef ?:
          AbleToOrder::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          lineItems,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AbleToOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line_items")
    lineItemsAdapter.toJson(writer, value_.lineItems)
    writer.endObject()
  }
}

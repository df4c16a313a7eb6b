/*
 * Reads and writes PurchasableQuantities as a JSON object with a single line_items key, handing
 * the list and its elements to an adapter Moshi supplies for
 * List<PurchasableQuantitiesLineItemsInner>. fromJson tracks in a one-bit mask whether line_items
 * appeared and picks between the plain constructor and a cached reflective default-argument
 * constructor.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PurchasableQuantitiesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchasableQuantities>() {
  private val options: JsonReader.Options = JsonReader.Options.of("line_items")

  /**
   * The parameterized type makes Moshi return a list adapter whose elements are decoded as
   * PurchasableQuantitiesLineItemsInner rather than a raw List.
   */
  private val nullableListOfPurchasableQuantitiesLineItemsInnerAdapter:
      JsonAdapter<List<PurchasableQuantitiesLineItemsInner>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, PurchasableQuantitiesLineItemsInner::class.java),
      emptySet(), "lineItems")

  @Volatile
  private var constructorRef: Constructor<PurchasableQuantities>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PurchasableQuantities").append(')') }

  override fun fromJson(reader: JsonReader): PurchasableQuantities {
    var mask0 = -1
    var lineItems: List<PurchasableQuantitiesLineItemsInner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lineItems = nullableListOfPurchasableQuantitiesLineItemsInnerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so line_items was present (even as null) and its value
    // is passed straight through. If the key is absent, the mask stays -1 and the reflective
    // constructor applies the default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return PurchasableQuantities(
        lineItems = lineItems
      )
    } else {
      val localConstructor: Constructor<PurchasableQuantities> = this.constructorRef ?:
          PurchasableQuantities::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          lineItems,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PurchasableQuantities?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("line_items")
    nullableListOfPurchasableQuantitiesLineItemsInnerAdapter.toJson(writer, value_.lineItems)
    writer.endObject()
  }
}

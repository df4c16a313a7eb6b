/*
 * Converts PurchasableQuantitiesLineItemsInner to and from a JSON object with cart_line_id,
 * purchasable_quantity and can_select, using separate nullable adapters for String, Long and
 * Boolean. fromJson clears one mask bit per key it sees and, unless all three were seen, builds
 * the object through a reflective default-argument constructor cached in constructorRef. toJson
 * writes the three keys in a fixed order and rejects a null value.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PurchasableQuantitiesLineItemsInnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchasableQuantitiesLineItemsInner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cart_line_id",
      "purchasable_quantity", "can_select")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cartLineId")

  /**
   * Long::class.javaObjectType requests the boxed type, so a JSON null decodes to null instead of
   * failing as a primitive long adapter would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "purchasableQuantity")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canSelect")

  @Volatile
  private var constructorRef: Constructor<PurchasableQuantitiesLineItemsInner>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PurchasableQuantitiesLineItemsInner").append(')') }

  override fun fromJson(reader: JsonReader): PurchasableQuantitiesLineItemsInner {
    var mask0 = -1
    var cartLineId: String? = null
    var purchasableQuantity: Long? = null
    var canSelect: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cartLineId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          purchasableQuantity = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          canSelect = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a payload with only cart_line_id gives 0xfffffffe; bits 1 and 2 stay set, so
    // purchasableQuantity and canSelect take their null defaults through the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      return PurchasableQuantitiesLineItemsInner(
        cartLineId = cartLineId,
        purchasableQuantity = purchasableQuantity,
        canSelect = canSelect
      )
    } else {
      // The parameter types must match the data class constructor exactly: boxed Long and Boolean
      // because the properties are nullable, then the Int mask and the marker. Any mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<PurchasableQuantitiesLineItemsInner> =
          this.constructorRef ?:
          PurchasableQuantitiesLineItemsInner::class.java.getDeclaredConstructor(
              String::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          cartLineId,
          purchasableQuantity,
          canSelect,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PurchasableQuantitiesLineItemsInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cart_line_id")
    nullableStringAdapter.toJson(writer, value_.cartLineId)
    writer.name("purchasable_quantity")
    nullableLongAdapter.toJson(writer, value_.purchasableQuantity)
    writer.name("can_select")
    nullableBooleanAdapter.toJson(writer, value_.canSelect)
    writer.endObject()
  }
}

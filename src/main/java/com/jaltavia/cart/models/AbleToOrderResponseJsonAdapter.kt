package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AbleToOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbleToOrderResponse>() {
  /**
   * A key's position here is what selectName returns for it, and also the mask bit its branch
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("able_to_order", "errors")

  private val ableToOrderAdapter: JsonAdapter<AbleToOrder?> = moshi.adapter<AbleToOrder?>(AbleToOrder::class.java,
      emptySet(), "ableToOrder")

  private val errorsAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter<List<WebCartError>?>(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(),
      "errors")

  @Volatile
  private var constructorRef: Constructor<AbleToOrderResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AbleToOrderResponse").append(')') }

  override fun fromJson(reader: JsonReader): AbleToOrderResponse {
    var ableToOrder: AbleToOrder? = null
    var errors: List<WebCartError>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ableToOrder = ableToOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errors = errorsAdapter.fromJson(reader)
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
    // Take this path only when both keys appeared. If "errors" is missing, mask0 stays 0xfffffffd
    // and the defaults constructor supplies its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return AbleToOrderResponse(
        ableToOrder = ableToOrder,
        errors = errors
      )
    } else {
      val localConstructor: Constructor<AbleToOrderResponse> = this.constructorRef ?:
          AbleToOrderResponse::class.java.getDeclaredConstructor(AbleToOrder::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          ableToOrder,
          errors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AbleToOrderResponse?) {
    // A null top-level value is rejected here. Wrapping with nullSafe() handles it before this
    // point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, in this fixed order, whatever the values hold.
    writer.beginObject()
    writer.name("able_to_order")
    ableToOrderAdapter.toJson(writer, value_.ableToOrder)
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}

/*
 * Converts PayPalOrderParamsResponse to and from JSON with the keys "paypal_order_params" and
 * "errors". A Moshi adapter for PayPalOrderParams handles the first key, and an adapter for a
 * parameterized List of WebCartError handles the second. fromJson tracks the keys it sees in a bit
 * mask and uses that mask to choose between the direct constructor and a lazily cached defaults
 * constructor. toJson writes both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PayPalOrderParamsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayPalOrderParamsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paypal_order_params", "errors")

  private val nullableNullableEntityAdapter: JsonAdapter<PayPalOrderParams?> =
      moshi.adapter(PayPalOrderParams::class.java, emptySet(), "paypalOrderParams")

  /**
   * List<WebCartError> is erased at runtime, so Types.newParameterizedType builds the full generic
   * type that Moshi needs to decode each element as WebCartError.
   */
  private val nullableNullableListOfWebCartErrorAdapter:
      JsonAdapter<List<WebCartError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
      emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<PayPalOrderParamsResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PayPalOrderParamsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PayPalOrderParamsResponse {
    var paypalOrderParams: PayPalOrderParams? = null
    var errors: List<WebCartError>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paypalOrderParams = nullableNullableEntityAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          errors = nullableNullableListOfWebCartErrorAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only "errors" leaves mask0 = -1 and ~2 = -3, so the else branch runs
    // and paypalOrderParams gets its default.
    if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      return PayPalOrderParamsResponse(paypalOrderParams, errors)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PayPalOrderParamsResponse> =
          this.constructorRef ?: PayPalOrderParamsResponse::class.java.getDeclaredConstructor(PayPalOrderParams::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
      }
      return localConstructor.newInstance(paypalOrderParams, errors, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PayPalOrderParamsResponse?) {
    // Only a null top-level value throws; null fields inside a non-null value are passed on to the
    // nested adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paypal_order_params")
    nullableNullableEntityAdapter.toJson(writer, value.paypalOrderParams)
    writer.name("errors")
    nullableNullableListOfWebCartErrorAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}

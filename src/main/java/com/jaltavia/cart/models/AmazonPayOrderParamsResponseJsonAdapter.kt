/*
 * Maps AmazonPayOrderParamsResponse to and from a JSON object whose snake_case keys match the
 * @Json names on the model's properties. The nested params and the error list are handled by
 * adapters that Moshi supplies. fromJson notes present keys in a two-bit mask and calls the direct
 * constructor only when both keys appeared. Otherwise it uses a cached reflective constructor, so
 * the data class defaults of null fill the gaps.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AmazonPayOrderParamsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AmazonPayOrderParamsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amazon_pay_order_params",
      "errors")

  private val amazonPayOrderParamsAdapter: JsonAdapter<AmazonPayOrderParams?> =
      moshi.adapter(AmazonPayOrderParams::class.java, emptySet(), "amazonPayOrderParams")

  /**
   * The parameterized List<WebCartError> type makes Moshi build a list adapter that reads each
   * element with the WebCartError adapter.
   */
  private val nullableListOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
      emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<AmazonPayOrderParamsResponse>? = null

  override fun fromJson(reader: JsonReader): AmazonPayOrderParamsResponse {
    var amazonPayOrderParams: AmazonPayOrderParams? = null
    var errors: List<WebCartError>? = null
    // Example: a body with only errors clears bit 1, which gives 0xfffffffd, so the reflective
    // path defaults amazonPayOrderParams to null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // amazonPayOrderParams
          amazonPayOrderParams = amazonPayOrderParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // errors
          errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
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
    // This holds whenever both keys appeared, even if their values were JSON null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AmazonPayOrderParamsResponse(
          amazonPayOrderParams = amazonPayOrderParams,
          errors = errors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AmazonPayOrderParamsResponse::class.java.getDeclaredConstructor(AmazonPayOrderParams::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup uses the raw List class because the JVM constructor signature does not
          // carry the element type.
          this.constructorRef = it }
      return localConstructor.newInstance(
          amazonPayOrderParams,
          errors,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are written every time, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: AmazonPayOrderParamsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amazon_pay_order_params")
    amazonPayOrderParamsAdapter.toJson(writer, value_.amazonPayOrderParams)
    writer.name("errors")
    nullableListOfWebCartErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AmazonPayOrderParamsResponse").append(')') }
}

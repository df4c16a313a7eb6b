/*
 * Reads and writes WebCartError JSON with the same single-pass scheme as the detail adapter. Each
 * of the four keys (code, sub_code, message and detail) is stored in a local, and its bit is
 * cleared in mask0. The direct constructor runs when all four keys were present, and the cached
 * reflective defaults constructor runs otherwise. The detail object goes to whichever adapter
 * Moshi returns for WebCartErrorDetail, so its parsing rules live there.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class WebCartErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebCartError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "sub_code", "message",
      "detail")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * A JSON null under detail yields a null property, while a missing key leaves bit 3 set so the
   * class default applies.
   */
  private val nullableWebCartErrorDetailAdapter: JsonAdapter<WebCartErrorDetail?> =
      moshi.adapter(WebCartErrorDetail::class.java, emptySet(), "detail")

  @Volatile
  private var constructorRef: Constructor<WebCartError>? = null

  override fun fromJson(reader: JsonReader): WebCartError {
    var code: String? = null
    var subCode: String? = null
    var message: String? = null
    var detail: WebCartErrorDetail? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          subCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          detail = nullableWebCartErrorDetailAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with its low four bits cleared, so only a payload with all four keys skips
    // reflection. One carrying just code and message gives 0xfffffffa.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WebCartError(
          code = code,
          subCode = subCode,
          message = message,
          detail = detail
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WebCartError> =
          this.constructorRef ?:  WebCartError::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, WebCartErrorDetail::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          code,
          subCode,
          message,
          detail,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WebCartError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("sub_code")
    nullableStringAdapter.toJson(writer, value.subCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("detail")
    nullableWebCartErrorDetailAdapter.toJson(writer, value.detail)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result: 21 characters for the prefix, 12 for WebCartError and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WebCartError").append(')')
  }
}

/*
 * Converts Http400BadRequestResponse to and from a JSON object whose only known key, "errors",
 * holds a list of WebCartError. The list adapter comes from Moshi through a parameterized
 * List<WebCartError> type, so each element is decoded by whatever adapter Moshi resolves for
 * WebCartError. When the key is missing, construction goes through the cached defaults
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

public class Http400BadRequestResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Http400BadRequestResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val errorsAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<Http400BadRequestResponse>? = null

  override fun fromJson(reader: JsonReader): Http400BadRequestResponse {
    var errors: List<WebCartError>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errors = errorsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Http400BadRequestResponse(
        errors = errors
      )
    }
    val localConstructor: Constructor<Http400BadRequestResponse> =
        this.constructorRef ?:
        Http400BadRequestResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(
      errors,
      mask0,
      null
    )
  }

  /**
   * The errors name is written for every instance, while a null instance throws instead.
   */
  override fun toJson(writer: JsonWriter, value: Http400BadRequestResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Http400BadRequestResponse")
      append(')') }
}

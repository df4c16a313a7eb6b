/*
 * Turns a JSON object into an Http503ServiceUnavailableResponse and back, with "errors" as the
 * only recognised key and its list handled by a Moshi adapter for List<WebCartError>. fromJson
 * records in a bitmask whether "errors" appeared. If it did, fromJson calls the constructor
 * directly; if not, it calls Kotlin's synthetic default-argument constructor by reflection so the
 * parameter's default is used. That constructor is looked up once and kept in a volatile field
 * that later calls share.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Http503ServiceUnavailableResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Http503ServiceUnavailableResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val errorsAdapter: JsonAdapter<List<WebCartError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
      emptySet(), "errors")

  @Volatile
  private var cachedConstructor: Constructor<Http503ServiceUnavailableResponse>? = null

  override fun fromJson(reader: JsonReader): Http503ServiceUnavailableResponse {
    var errors: List<WebCartError>? = null
    // Every bit starts set, meaning "use the default", and bit 0 stands for errors.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // errors
          errors = errorsAdapter.fromJson(reader)
          // Clearing bit 0 marks errors as supplied, even when its JSON value was null, so the
          // mask goes from -1 to -2.
          mask0 = mask0 and (-2)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == (-2)) {
      Http503ServiceUnavailableResponse(
        errors = errors
      )
    } else {
      // This branch runs only when errors was absent, so mask -1 tells the default-argument
      // constructor to use the default for errors, and the trailing null fills its marker
      // parameter.
      val localConstructor: Constructor<Http503ServiceUnavailableResponse> =
          this.cachedConstructor ?: Http503ServiceUnavailableResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      localConstructor.newInstance(
        errors,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Http503ServiceUnavailableResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Http503ServiceUnavailableResponse)"
}

/*
 * Converts Http500InternalServerErrorResponse to and from a JSON object. Only its "errors" key is
 * read; a nested list adapter handles it and other keys are skipped. fromJson keeps a mask of the
 * unread keys. It uses the primary constructor when "errors" is present and a cached defaults
 * constructor, found by reflection, when it is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Http500InternalServerErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Http500InternalServerErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val errorsAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(),
      "errors")

  @Volatile
  private var constructorRef: Constructor<Http500InternalServerErrorResponse>? = null

  override fun fromJson(reader: JsonReader): Http500InternalServerErrorResponse {
    reader.beginObject()

    var errors: List<WebCartError>? = null
    // -1 means every parameter still needs its default. Reading "errors" sets the mask to
    // 0xFFFFFFFE, clearing bit 0.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Extra keys are ignored along with their values.
          reader.skipValue()
        }
        0 -> {
          errors = errorsAdapter.fromJson(reader)
          mask = 0xFFFFFFFE.toInt()
        }
      }
    }
    reader.endObject()
    // When the key is absent, the mask of -1 passed below tells Kotlin's defaults constructor to
    // use the default for errors.
    if (mask == 0xFFFFFFFE.toInt()) {
      return Http500InternalServerErrorResponse(
          errors = errors
      )
    } else {
      val localConstructor: Constructor<Http500InternalServerErrorResponse> = this.constructorRef ?:
          Http500InternalServerErrorResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached in a @Volatile field. Concurrent first calls may each look it
        // up, but they store the same constructor.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          errors,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Http500InternalServerErrorResponse?) {
    if (value_ == null) {
      // Writing null needs a nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  /**
   * Capacity 56 is 21 characters of prefix, 34 for the name and 1 for ')'.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("Http500InternalServerErrorResponse").append(')') }
}

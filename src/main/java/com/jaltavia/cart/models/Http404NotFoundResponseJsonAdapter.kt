/*
 * Converts Http404NotFoundResponse to and from JSON with one known key, "errors", which a nested
 * list adapter parses. A bit mask tells fromJson whether the key appeared. If it did, the
 * constructor is called directly; if not, a cached reflective defaults constructor supplies the
 * parameter's default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Http404NotFoundResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Http404NotFoundResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val errorsAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(),
      "errors")

  @Volatile
  private var constructorRef: Constructor<Http404NotFoundResponse>? = null

  override fun fromJson(reader: JsonReader): Http404NotFoundResponse {
    reader.beginObject()

    var errors: List<WebCartError>? = null
    // Bit 0 set means "errors" has not been read yet.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Any other key is discarded together with its value.
          reader.skipValue()
        }
        0 -> {
          errors = errorsAdapter.fromJson(reader)
          mask = 0xFFFFFFFE.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE means the key was read. Otherwise the mask is still -1, and the synthetic
    // constructor uses the declared default for errors.
    if (mask == 0xFFFFFFFE.toInt()) {
      return Http404NotFoundResponse(
          errors = errors
      )
    } else {
      val localConstructor: Constructor<Http404NotFoundResponse> = this.constructorRef ?:
          Http404NotFoundResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored so that reflection runs only on the first call without the key. @Volatile makes
        // the stored value visible to other threads.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          errors,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Http404NotFoundResponse?) {
    if (value_ == null) {
      // Top-level null is rejected unless the adapter is wrapped in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  /**
   * Capacity 45 covers 21 characters of prefix, 23 for the name and the closing ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Http404NotFoundResponse").append(')') }
}

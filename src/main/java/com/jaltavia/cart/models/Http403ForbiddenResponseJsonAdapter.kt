/*
 * Converts Http403ForbiddenResponse to and from a JSON object whose only known key is "errors",
 * which is read through a nested list adapter. A mask records whether that key was seen. It
 * chooses between the plain constructor and a cached, reflectively found defaults constructor.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Http403ForbiddenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Http403ForbiddenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val errorsAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(),
      "errors")

  @Volatile
  private var constructorRef: Constructor<Http403ForbiddenResponse>? = null

  override fun fromJson(reader: JsonReader): Http403ForbiddenResponse {
    reader.beginObject()

    var errors: List<WebCartError>? = null
    // -1 marks that "errors" is still unseen. Reading the key changes the mask to 0xFFFFFFFE,
    // clearing bit 0.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys and their values are skipped.
          reader.skipValue()
        }
        0 -> {
          errors = errorsAdapter.fromJson(reader)
          mask = 0xFFFFFFFE.toInt()
        }
      }
    }
    reader.endObject()
    // When the key is missing, the mask stays -1. The defaults constructor then applies the
    // default for errors rather than the local null.
    if (mask == 0xFFFFFFFE.toInt()) {
      return Http403ForbiddenResponse(
          errors = errors
      )
    } else {
      val localConstructor: Constructor<Http403ForbiddenResponse> = this.constructorRef ?:
          Http403ForbiddenResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching the constructor saves the reflective lookup on later calls; a race between
        // threads only repeats it.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          errors,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Http403ForbiddenResponse?) {
    if (value_ == null) {
      // Null top-level values need nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 characters of prefix, 24 for the name and 1 for ')'.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("Http403ForbiddenResponse").append(')') }
}

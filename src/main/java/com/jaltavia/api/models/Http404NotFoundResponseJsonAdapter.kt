/*
 * Converts Http404NotFoundResponse to and from a JSON object with Moshi, using nested adapters for
 * the integer and Error fields. fromJson records each recognised key in a bit mask and ignores
 * unknown keys. The mask then picks either the plain constructor or a cached reflective one that
 * applies defaults. toJson always emits status then error.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Http404NotFoundResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Http404NotFoundResponse>() {
  /**
   * Index 0 selects status and index 1 selects error in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  /**
   * Filled lazily on the first partial object; two racing threads would each store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Http404NotFoundResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Http404NotFoundResponse").append(')') }

  override fun fromJson(reader: JsonReader): Http404NotFoundResponse {
    var status: Int? = null
    var error: Error? = null
    // Minus 1 has all bits set, meaning no parameter has been supplied yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          // Clears bit 0. A repeated status key overwrites the earlier value and leaves the mask
          // unchanged.
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only both keys present gives minus 4. An empty object keeps minus 1, so both fields come
    // from their defaults.
    return if (mask0 == (0xfffffffc).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Http404NotFoundResponse(
          status = status,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Http404NotFoundResponse> =
          this.constructorRef ?:
              Http404NotFoundResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Error::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          status,
          error,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value itself; nulls inside the fields go to the nested adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Http404NotFoundResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}

/*
 * Converts Http500InternalServerErrorResponse to and from a JSON object with Moshi through nested
 * adapters for each field. fromJson clears one mask bit for each recognised key and skips unknown
 * keys. It then calls the constructor directly when both keys appeared, or a cached reflective
 * constructor that fills defaults otherwise. toJson writes status then error.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Http500InternalServerErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Http500InternalServerErrorResponse>() {
  /**
   * Selection index 0 is status and 1 is error, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  /**
   * Cached after the first lookup; volatile so the stored reference is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<Http500InternalServerErrorResponse>? = null

  /**
   * Capacity 56 is the exact length: 21 for the prefix, 34 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("Http500InternalServerErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): Http500InternalServerErrorResponse {
    var status: Int? = null
    var error: Error? = null
    // All bits set; each recognised key clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          error = nullableErrorAdapter.fromJson(reader)
          // Clears bit 1; status uses bit 0.
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: only error present leaves minus 3, so bit 0 makes status take its default.
    return if (mask0 == (0xfffffffc).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Http500InternalServerErrorResponse(
          status = status,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Http500InternalServerErrorResponse> =
          this.constructorRef ?:
              Http500InternalServerErrorResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Error::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Passes the mask and a null marker after the two field values.
      localConstructor.newInstance(
          status,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Http500InternalServerErrorResponse?) {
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

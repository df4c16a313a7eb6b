/*
 * Converts Http400BadRequestResponse to and from a JSON object with Moshi, passing each field to a
 * nested adapter fetched once at construction. fromJson reads keys in any order and records in a
 * bit mask which ones appeared. It then builds the object directly or through a cached reflective
 * constructor that fills in absent fields. toJson writes both keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Http400BadRequestResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Http400BadRequestResponse>() {
  /**
   * Option indexes match the when branches in fromJson: 0 is status, 1 is error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  /**
   * Looked up only when some key is missing, then reused; volatile so other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<Http400BadRequestResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Http400BadRequestResponse").append(')') }

  override fun fromJson(reader: JsonReader): Http400BadRequestResponse {
    var status: Int? = null
    var error: Error? = null
    // Starts with every bit set; a set bit tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          // Clears bit 0 even when the JSON value is null, so an explicit null is passed through
          // as read.
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          error = nullableErrorAdapter.fromJson(reader)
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
    // Minus 4 means bits 0 and 1 are both clear. Example: only status present leaves minus 2, so
    // bit 1 makes error take its default.
    return if (mask0 == (0xfffffffc).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Http400BadRequestResponse(
          status = status,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Http400BadRequestResponse> =
          this.constructorRef ?:
              Http400BadRequestResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Error::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot of the defaults constructor.
      localConstructor.newInstance(
          status,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Http400BadRequestResponse?) {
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

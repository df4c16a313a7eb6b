/*
 * Reads and writes CountResponse as a JSON object with one key, count. The nested object is parsed
 * and written by the adapter Moshi returns for Count. Unknown names are skipped. mask0 records
 * whether count appeared, so that fromJson can use either the primary constructor or a cached
 * reflective constructor with defaults. Writing always emits count.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  /**
   * Resolved through Moshi, so field changes in Count need no edit here.
   */
  private val countAdapter: JsonAdapter<Count?> = moshi.adapter(Count::class.java, emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<CountResponse>? = null

  override fun fromJson(reader: JsonReader): CountResponse {
    reader.beginObject()
    var mask0 = -1
    var count: Count? = null
    while (reader.hasNext()) {
      // A duplicated count key is parsed twice; the later value replaces the earlier.
      when (reader.selectName(options)) {
        0 -> {
          count = countAdapter.fromJson(reader)
          // Clear bit 0: the field was present
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"count":{}} gives -2 here; {"other":1} keeps -1 and goes to the reflective constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return CountResponse(count)
    } else {
      // Missing fields take their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          CountResponse::class.java.getDeclaredConstructor(Count::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(count, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * 35 = 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CountResponse").append(')') }
}

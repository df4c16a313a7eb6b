/*
 * Converts Count to and from a JSON object whose only known key, total_cart_items, holds a number
 * handled by Moshi's boxed Long adapter. fromJson skips other names and notes in mask0 whether the
 * key appeared. It then chooses between the primary constructor and a cached reflective one that
 * supplies the default. toJson writes the key even when the value is null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CountJsonAdapter(moshi: Moshi) : JsonAdapter<Count>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_cart_items")

  /**
   * The boxed type matches the nullable Long? field.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "totalCartItems")

  @Volatile
  private var constructorRef: Constructor<Count>? = null

  override fun fromJson(reader: JsonReader): Count {
    reader.beginObject()
    var mask0 = -1
    var totalCartItems: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalCartItems = longAdapter.fromJson(reader)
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
    // Reached once the key was read, including an explicit null; a missing key leaves -1 for the
    // branch below.
    if (mask0 == 0xfffffffe.toInt()) {
      return Count(totalCartItems)
    } else {
      // Missing fields take their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          Count::class.java.getDeclaredConstructor(Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(totalCartItems, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Count?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_cart_items")
    longAdapter.toJson(writer, value_.totalCartItems)
    writer.endObject()
  }

  /**
   * 27 = 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Count").append(')') }
}

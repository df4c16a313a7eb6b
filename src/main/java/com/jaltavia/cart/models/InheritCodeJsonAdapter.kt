/*
 * Reads and writes InheritCode as a JSON object with one optional key, "key", and hands the value
 * to Moshi's String adapter. fromJson clears bit 0 of a mask when "key" appears. If the key is
 * present, it calls the constructor directly. If the key is absent, it calls the synthetic
 * default-argument constructor by reflection and caches that lookup in a volatile field.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InheritCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InheritCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val keyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Volatile
  private var cachedConstructor: Constructor<InheritCode>? = null

  override fun fromJson(reader: JsonReader): InheritCode {
    var key: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // key
          key = keyAdapter.fromJson(reader)
          // Bit 0 is cleared whether the value is a string or an explicit null, since both count
          // as supplied.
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
    // -2 means key was present, so no default is needed; an object without key leaves the mask at
    // -1.
    return if (mask0 == (-2)) {
      InheritCode(
        key = key
      )
    } else {
      val localConstructor: Constructor<InheritCode> = this.cachedConstructor ?:
          InheritCode::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      localConstructor.newInstance(
        key,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InheritCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    // The key name is written even when the value is null.
    keyAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InheritCode)"
}

/*
 * Reads and writes ConfigShopConversion as a JSON object with a single pixel_id key, using a Moshi
 * string adapter for the value. fromJson notes in a mask whether pixel_id appeared. If it did, it
 * uses the plain constructor; otherwise it uses a reflective defaults constructor stored in
 * constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConfigShopConversionJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigShopConversion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pixel_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pixelId")

  @Volatile
  private var constructorRef: Constructor<ConfigShopConversion>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConfigShopConversion").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigShopConversion {
    var pixelId: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pixelId = stringAdapter.fromJson(reader)
          // With one key, assigning 0xfffffffe gives the same result as clearing bit 0 of -1, so a
          // repeated pixel_id changes nothing but the value.
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without pixel_id the mask stays -1, and its set bit 0 makes the defaults constructor use the
    // declared null default.
    if (mask == 0xfffffffe.toInt()) {
      return ConfigShopConversion(
        pixelId = pixelId
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = ConfigShopConversion::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          pixelId,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigShopConversion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // pixel_id is written even when null, and unknown keys skipped by fromJson are not reproduced.
    writer.beginObject()
    writer.name("pixel_id")
    stringAdapter.toJson(writer, value.pixelId)
    writer.endObject()
  }
}

/*
 * Reads and writes ConfigTiktokIntegration as a JSON object with pixel_code and
 * should_advanced_matching keys, using a string adapter and a nullable boolean adapter from Moshi.
 * fromJson records each key it sees as a cleared mask bit. It then builds the object directly or
 * through a reflective defaults constructor cached in the volatile constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConfigTiktokIntegrationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigTiktokIntegration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pixel_code", "should_advanced_matching")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pixelCode")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "shouldAdvancedMatching")

  /**
   * Concurrent callers may each look the constructor up and store it; any stored one is usable.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigTiktokIntegration>? = null

  /**
   * 45 matches 21 prefix characters, 23 for the name and 1 parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConfigTiktokIntegration").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigTiktokIntegration {
    var pixelCode: String? = null
    var shouldAdvancedMatching: Boolean? = null
    // Bit 0 is pixel_code and bit 1 is should_advanced_matching; a JSON null still clears the bit,
    // and a repeated key keeps the last value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pixelCode = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          shouldAdvancedMatching = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, with both low bits cleared; if only pixel_code was read, the mask is
    // 0xfffffffe and the defaults constructor fills should_advanced_matching with null.
    if (mask == 0xfffffffc.toInt()) {
      return ConfigTiktokIntegration(
        pixelCode = pixelCode,
        shouldAdvancedMatching = shouldAdvancedMatching
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            ConfigTiktokIntegration::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          pixelCode,
          shouldAdvancedMatching,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigTiktokIntegration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pixel_code")
    stringAdapter.toJson(writer, value.pixelCode)
    writer.name("should_advanced_matching")
    booleanAdapter.toJson(writer, value.shouldAdvancedMatching)
    writer.endObject()
  }
}

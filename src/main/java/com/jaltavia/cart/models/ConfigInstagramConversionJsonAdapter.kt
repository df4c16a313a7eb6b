/*
 * Converts ConfigInstagramConversion to and from a JSON object. fromJson reads pixel_id as a
 * string and should_advanced_matching as a boxed Boolean, clearing bit 0 or bit 1 of mask0 as each
 * key is found. The mask then picks the plain constructor or a reflective default-argument
 * constructor, which is kept in constructorRef for later calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ConfigInstagramConversionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigInstagramConversion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pixel_id",
      "should_advanced_matching")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pixelId")

  /**
   * Uses the boxed Boolean type, matching the Boolean? parameter in the constructor lookup below.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "shouldAdvancedMatching")

  @Volatile
  private var constructorRef: Constructor<ConfigInstagramConversion>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ConfigInstagramConversion").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigInstagramConversion {
    var pixelId: String? = null
    var shouldAdvancedMatching: Boolean? = null
    // Every bit starts set, so any field whose key never appears keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pixelId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shouldAdvancedMatching = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both keys were present and no defaults are
    // needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return ConfigInstagramConversion(
        pixelId = pixelId,
        shouldAdvancedMatching = shouldAdvancedMatching
      )
    }
    // For example, with only pixel_id present the mask is 0xfffffffe, so shouldAdvancedMatching
    // takes its null default. @Volatile makes the cached constructor visible across threads.
    val localConstructor = constructorRef ?:
        ConfigInstagramConversion::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return localConstructor.newInstance(
      pixelId,
      shouldAdvancedMatching,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigInstagramConversion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pixel_id")
    stringAdapter.toJson(writer, value_.pixelId)
    writer.name("should_advanced_matching")
    booleanAdapter.toJson(writer, value_.shouldAdvancedMatching)
    writer.endObject()
  }
}

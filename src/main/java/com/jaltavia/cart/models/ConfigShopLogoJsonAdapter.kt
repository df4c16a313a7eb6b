/*
 * Reads and writes ConfigShopLogo as a JSON object with text, color_code and image_url keys, all
 * handled by one shared string adapter. fromJson clears one mask bit per key read. It picks the
 * plain constructor if all three keys appeared, and a cached reflective defaults constructor
 * otherwise.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConfigShopLogoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigShopLogo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color_code", "image_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<ConfigShopLogo>? = null

  /**
   * 36 equals 21 prefix characters, 14 for the name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConfigShopLogo").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigShopLogo {
    var text: String? = null
    var colorCode: String? = null
    var imageUrl: String? = null
    // Bits 0, 1 and 2 stand for text, color_code and image_url; reading a key clears its bit, so
    // text alone gives 0xfffffffe.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          colorCode = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffff8.toInt()) {
      return ConfigShopLogo(
        text = text,
        colorCode = colorCode,
        imageUrl = imageUrl
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            ConfigShopLogo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Each set bit in the mask makes the Kotlin defaults constructor replace that argument with
      // its declared null default; the final null fills the marker parameter.
      return localConstructor.newInstance(
          text,
          colorCode,
          imageUrl,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigShopLogo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in a fixed order even when its value is null, and unknown keys skipped
    // in fromJson are not reproduced.
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("color_code")
    stringAdapter.toJson(writer, value.colorCode)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}

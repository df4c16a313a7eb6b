/*
 * Reads and writes ConfigShopBackground as a JSON object with color_code, image_url and do_repeat
 * keys, passing each value to a string or boolean adapter obtained from Moshi. fromJson tracks
 * which keys appeared in a bit mask. It then calls the constructor directly or, if any key was
 * missing, a reflective defaults constructor cached in constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConfigShopBackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigShopBackground>() {
  /**
   * selectName returns an index into this list, so the when branches 0, 1 and 2 rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color_code", "image_url", "do_repeat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "colorCode")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "doRepeat")

  @Volatile
  private var constructorRef: Constructor<ConfigShopBackground>? = null

  /**
   * Capacity 42 is the exact result length: 21 for the prefix, 20 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConfigShopBackground").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigShopBackground {
    var colorCode: String? = null
    var imageUrl: String? = null
    var doRepeat: Boolean? = null
    // Starts as -1 with every bit set; reading color_code, image_url or do_repeat clears bit 0, 1
    // or 2, even when the value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          colorCode = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          doRepeat = booleanAdapter.fromJson(reader)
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
    // If all three keys were seen, the mask is 0xfffffff8; if only color_code was read, it is
    // 0xfffffffe and the defaults path runs.
    if (mask == 0xfffffff8.toInt()) {
      return ConfigShopBackground(
        colorCode = colorCode,
        imageUrl = imageUrl,
        doRepeat = doRepeat
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            ConfigShopBackground::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          colorCode,
          imageUrl,
          doRepeat,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigShopBackground?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color_code")
    stringAdapter.toJson(writer, value.colorCode)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("do_repeat")
    booleanAdapter.toJson(writer, value.doRepeat)
    writer.endObject()
  }
}

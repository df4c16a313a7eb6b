/*
 * Maps ConversionsShopConversion to a JSON object with a single src string and back. Parsing walks
 * the object's names, keeps src and discards the rest. It builds the instance directly if src was
 * seen, or through the cached default-aware constructor if not. Writing emits src every time and
 * passes its value, null or not, to Moshi's string adapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ConversionsShopConversionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversionsShopConversion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "src")

  @Volatile
  private var constructorRef: Constructor<ConversionsShopConversion>? = null

  override fun fromJson(reader: JsonReader): ConversionsShopConversion {
    reader.beginObject()
    var mask0 = -1
    var src: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          src = stringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      return ConversionsShopConversion(src)
    } else {
      // Missing fields take their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          ConversionsShopConversion::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // For {} mask0 is still -1, so bit 0 is set and the constructor uses the null default
      // instead of src; the trailing null fills the marker slot.
      return localConstructor.newInstance(src, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConversionsShopConversion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.endObject()
  }

  /**
   * Capacity 47 = 21 + 25 + 1, the exact output length.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ConversionsShopConversion").append(')') }
}

/*
 * Converts Conversions to and from a JSON object with one key, shop_conversion. Its value is
 * handed to the adapter Moshi supplies for ConversionsShopConversion, so nested parsing happens
 * there. fromJson records in mask0 whether the key was read. If it was, fromJson calls the primary
 * constructor; if not, it uses a reflectively found constructor that applies the null default.
 * toJson always emits the key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ConversionsJsonAdapter(moshi: Moshi) : JsonAdapter<Conversions>() {
  /**
   * Index 0 is shop_conversion; every other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shop_conversion")

  private val shopConversionAdapter: JsonAdapter<ConversionsShopConversion?> =
      moshi.adapter(ConversionsShopConversion::class.java, emptySet(), "shopConversion")

  @Volatile
  private var constructorRef: Constructor<Conversions>? = null

  override fun fromJson(reader: JsonReader): Conversions {
    reader.beginObject()
    var mask0 = -1
    var shopConversion: ConversionsShopConversion? = null
    while (reader.hasNext()) {
      // If shop_conversion repeats, each occurrence is parsed and the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          shopConversion = shopConversionAdapter.fromJson(reader)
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
    // Example: {"shop_conversion":null} clears bit 0, giving -2 and this branch with a null value;
    // {} keeps -1 and goes to the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return Conversions(shopConversion)
    } else {
      // Missing fields take their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          Conversions::class.java.getDeclaredConstructor(ConversionsShopConversion::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(shopConversion, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Conversions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_conversion")
    shopConversionAdapter.toJson(writer, value_.shopConversion)
    writer.endObject()
  }

  /**
   * 33 is the length of GeneratedJsonAdapter(Conversions): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Conversions").append(')') }
}

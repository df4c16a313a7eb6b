/*
 * Converts ItemOptionVersion to and from JSON, handing each field to an adapter obtained once from
 * Moshi. fromJson accepts fields in any order and skips unknown names. It then builds the object
 * directly if variation_name was present. Otherwise it uses the reflected default-argument
 * constructor cached in constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemOptionVersionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemOptionVersion>() {
  /**
   * Indexes in this list are what selectName returns, so their order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("option_name",
      "price",
      "variation_name")

  private val optionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "optionName")

  private val priceAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "price")

  private val variationNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "variationName")

  /**
   * Filled lazily on the first read that needs defaults. It is volatile so other threads see the
   * cached lookup, though two first calls may both look it up.
   */
  @Volatile
  private var constructorRef: Constructor<ItemOptionVersion>? = null

  override fun fromJson(reader: JsonReader): ItemOptionVersion {
    var optionName: String? = null
    var price: Long? = null
    var variationName: String? = null
    // Each set bit tells the default-argument constructor to use a parameter's default; bit 2
    // (value 4) stands for variationName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws unexpectedNull here, while an absent field
        // throws missingProperty after the loop.
        0 -> optionName = optionNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("optionName", "option_name", reader)
        1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        2 -> {
          variationName = variationNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    
    // mask0 equals ~4 only when variation_name appeared, even as null, so every argument is known
    // and no reflection is needed. For example, {"option_name":"Size","price":250} leaves mask0 at
    // -1 and falls through.
    if (mask0 == 0xfffffffb.toInt()) {
      if (optionName == null) {
        throw Util.missingProperty("optionName", "option_name", reader)
      } else {
        return ItemOptionVersion(
            optionName = optionName,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            variationName = variationName
        )
      }
    }
    val localConstructor: Constructor<ItemOptionVersion> = this.constructorRef ?:
        ItemOptionVersion::class.java.getDeclaredConstructor(String::class.java,
            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        optionName ?: throw Util.missingProperty("optionName", "option_name", reader),
        price ?: throw Util.missingProperty("price", "price", reader),
        variationName,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ItemOptionVersion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option_name")
    optionNameAdapter.toJson(writer, value.optionName)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("variation_name")
    variationNameAdapter.toJson(writer, value.variationName)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ItemOptionVersion").append(')')
    }
}

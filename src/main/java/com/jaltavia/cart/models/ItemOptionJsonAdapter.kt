/*
 * Converts ItemOption to and from a JSON object with five snake_case keys, using one Moshi adapter
 * per field. fromJson keeps a bitmask and clears bits 2 to 4 as the optional keys
 * item_variation_id, item_option_type and free_text appear. item_option_id and version must appear
 * with non-null values, or reading fails. When all three optional keys were seen, the constructor
 * is called directly. Otherwise the synthetic default-argument constructor, looked up once and
 * cached, receives the mask so Kotlin applies defaults for the missing keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ItemOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item_option_id", "version",
      "item_variation_id", "item_option_type", "free_text")

  /**
   * Int::class.java is the primitive int, so this adapter serves the required id; the nullable
   * variation id below uses the boxed type instead.
   */
  private val itemOptionIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemOptionId")

  private val versionAdapter: JsonAdapter<ItemOptionVersion> =
      moshi.adapter(ItemOptionVersion::class.java, emptySet(), "version")

  private val itemVariationIdAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "itemVariationId")

  private val itemOptionTypeAdapter: JsonAdapter<ItemOption.ItemOptionType?> =
      moshi.adapter(ItemOption.ItemOptionType::class.java, emptySet(), "itemOptionType")

  private val freeTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "freeText")

  @Volatile
  private var cachedConstructor: Constructor<ItemOption>? = null

  override fun fromJson(reader: JsonReader): ItemOption {
    var itemOptionId: Int? = null
    var version: ItemOptionVersion? = null
    var itemVariationId: Int? = null
    var itemOptionType: ItemOption.ItemOptionType? = null
    var freeText: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // item_option_id
          itemOptionId = itemOptionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "itemOptionId", "item_option_id", reader)
        }
        1 -> {
          // version
          version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        2 -> {
          // item_variation_id
          itemVariationId = itemVariationIdAdapter.fromJson(reader)
          // -5 clears bit 2 (value 4) for the third constructor parameter; -9 and -17 below clear
          // bits 3 and 4 in the same way.
          mask0 = mask0 and (-5)
        }
        3 -> {
          // item_option_type
          itemOptionType = itemOptionTypeAdapter.fromJson(reader)
          mask0 = mask0 and (-9)
        }
        4 -> {
          // free_text
          freeText = freeTextAdapter.fromJson(reader)
          mask0 = mask0 and (-17)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with 4, 8 and 16 cleared is -29, meaning all three optional keys were present. Bits 0 and
    // 1 stay set because only parameters with defaults are read from the mask.
    return if (mask0 == (-29)) {
      ItemOption(
          itemOptionId = itemOptionId ?: throw Util.missingProperty("itemOptionId",
              "item_option_id", reader),
          version = version ?: throw Util.missingProperty("version", "version", reader),
          itemVariationId = itemVariationId,
          itemOptionType = itemOptionType,
          freeText = freeText
      )
    } else {
      // Example: with only item_variation_id and free_text present, mask0 is -1 & -5 & -17 = -21;
      // bit 3 stays set, so itemOptionType takes its default.
      val localConstructor: Constructor<ItemOption> = this.cachedConstructor ?: ItemOption::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          ItemOptionVersion::class.java, Int::class.javaObjectType,
          ItemOption.ItemOptionType::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      localConstructor.newInstance(
          itemOptionId ?: throw Util.missingProperty("itemOptionId", "item_option_id", reader),
          version ?: throw Util.missingProperty("version", "version", reader),
          itemVariationId,
          itemOptionType,
          freeText,
          mask0,
          null
      )
    }
  }

  /**
   * All five keys are written in declaration order, including those whose values are null.
   */
  override fun toJson(writer: JsonWriter, value_: ItemOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_option_id")
    itemOptionIdAdapter.toJson(writer, value_.itemOptionId)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("item_variation_id")
    itemVariationIdAdapter.toJson(writer, value_.itemVariationId)
    writer.name("item_option_type")
    itemOptionTypeAdapter.toJson(writer, value_.itemOptionType)
    writer.name("free_text")
    freeTextAdapter.toJson(writer, value_.freeText)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ItemOption)"
}

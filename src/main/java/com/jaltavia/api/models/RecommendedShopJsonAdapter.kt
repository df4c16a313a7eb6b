/*
 * Moshi adapter for RecommendedShop. fromJson matches each name against options, fills nullable
 * locals, and after the loop requires id, name, item_images and recommend_info, while logo_image
 * may be absent or null. toJson writes all five keys in a fixed order, with the logo going through
 * the nullable adapter. Sub-adapters are fetched from Moshi once, when the adapter is constructed.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class RecommendedShopJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendedShop>() {
  /**
   * The position of each name here is the index selectName returns in the when below, so the two
   * lists must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "name", "item_images", "recommend_info", "logo_image")

  /**
   * One string adapter serves both the id key and the name key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  /**
   * Types.newParameterizedType builds the List<ItemImage> type, so Moshi resolves an adapter that
   * reads each element as an ItemImage.
   */
  private val listOfItemImageAdapter: JsonAdapter<List<ItemImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemImage::class.java), setOf(),
      "itemImages")

  private val recommendInfoAdapter: JsonAdapter<RecommendInfo> =
      moshi.adapter(RecommendInfo::class.java, setOf(), "recommendInfo")

  /**
   * Typed as nullable, so its result is stored below without a null check.
   */
  private val nullableImageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls?> =
      moshi.adapter(ImageFluxUrls::class.java, setOf(), "logoImage")

  override fun toString(): String = "GeneratedJsonAdapter(RecommendedShop)"

  override fun fromJson(reader: JsonReader): RecommendedShop {
    var id: String? = null
    var name: String? = null
    var itemImages: List<ItemImage>? = null
    var recommendInfo: RecommendInfo? = null
    var logoImage: ImageFluxUrls? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the four required keys throws unexpectedNull at once, naming both
        // the Kotlin property and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> itemImages = listOfItemImageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemImages", "item_images", reader)
        3 -> recommendInfo = recommendInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recommendInfo", "recommend_info", reader)
        // There is no null check, so a JSON null or an absent key both leave logoImage null.
        4 -> logoImage = nullableImageFluxUrlsAdapter.fromJson(reader)
        -1 -> {
          // A name not in options gives -1; the name and its value are skipped, so unknown keys
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here, after endObject, by missingProperty; logoImage is
    // passed as it stands.
    return RecommendedShop(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        itemImages = itemImages ?: throw Util.missingProperty("itemImages", "item_images", reader),
        recommendInfo = recommendInfo ?: throw Util.missingProperty("recommendInfo",
            "recommend_info", reader),
        logoImage = logoImage
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedShop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("item_images")
    listOfItemImageAdapter.toJson(writer, value_.itemImages)
    writer.name("recommend_info")
    recommendInfoAdapter.toJson(writer, value_.recommendInfo)
    writer.name("logo_image")
    // A null logoImage is handed to the nullable adapter as it is, after its name has already been
    // written.
    nullableImageFluxUrlsAdapter.toJson(writer, value_.logoImage)
    writer.endObject()
  }
}

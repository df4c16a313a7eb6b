/*
 * Reads and writes a RecommendedTargetItem as a JSON object with the keys id, name,
 * image_flux_urls and category. The adapter looks up Moshi adapters for the field types once, when
 * it is built. fromJson holds each known key in a nullable local, skips unknown keys, and builds
 * the item only after the object has closed. toJson writes the four keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RecommendedTargetItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendedTargetItem>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches 0 to
   * 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "name", "image_flux_urls", "category")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")

  /**
   * Both name and category use this adapter, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

  private val imageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls> =
      moshi.adapter(ImageFluxUrls::class.java, setOf(), "imageFluxUrls")

  override fun toString(): String = "GeneratedJsonAdapter(RecommendedTargetItem)"

  override fun fromJson(reader: JsonReader): RecommendedTargetItem {
    var id: Long? = null
    var name: String? = null
    var imageFluxUrls: ImageFluxUrls? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here with unexpectedNull. A key that
        // never appears fails later with missingProperty. So {"id": null} and {} give different
        // errors.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> imageFluxUrls = imageFluxUrlsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageFluxUrls", "image_flux_urls", reader)
        3 -> category = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)
        -1 -> {
          // -1 means the key is not one of the four. Skipping both the name and the value keeps
          // the reader in step for the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins. A field that is still null at this point was
    // absent from the object.
    return RecommendedTargetItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageFluxUrls = imageFluxUrls ?: throw Util.missingProperty("imageFluxUrls",
            "image_flux_urls", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedTargetItem?) {
    if (value_ == null) {
      // Only non-null items are written. Writing a null needs the adapter wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image_flux_urls")
    imageFluxUrlsAdapter.toJson(writer, value_.imageFluxUrls)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}

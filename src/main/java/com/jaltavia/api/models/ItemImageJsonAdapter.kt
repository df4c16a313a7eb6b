/*
 * Reads and writes ItemImage as a JSON object with keys "item_id" (a long) and "image_flux_urls"
 * (a nested object), passing each value to an adapter taken from the Moshi instance at
 * construction. fromJson fills two nullable locals while scanning and builds the object after
 * endObject, so a missing key fails only once the whole object has been consumed; toJson writes
 * item_id first, then image_flux_urls.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ItemImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemImage>(){
  private val options: JsonReader.Options = JsonReader.Options.of(
      "item_id", "image_flux_urls")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      setOf(), "itemId")

  private val imageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls> =
      moshi.adapter(ImageFluxUrls::class.java, setOf(), "imageFluxUrls")

  override fun toString(): String {
    // Capacity 31 equals the label's length: 21 prefix characters, 9 for the name, 1 for ')'.
    val s = StringBuilder(31)
    s.append("GeneratedJsonAdapter(").append("ItemImage").append(')')
    return s.toString()
  }

  override
  fun fromJson(reader: JsonReader): ItemImage {
    var itemId: Long? = null
    var imageFluxUrls: ImageFluxUrls? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here is rejected at once, so its error names an unexpected null rather than
        // the missing-property error thrown below.
        0 -> itemId = this.longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemId", "item_id", reader)
        1 -> imageFluxUrls = this.imageFluxUrlsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageFluxUrls", "image_flux_urls", reader)
      }
    }
    reader.endObject()
    return ItemImage(
        itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
        imageFluxUrls = imageFluxUrls ?: throw Util.missingProperty("imageFluxUrls",
            "image_flux_urls", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: ItemImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_id")
    this.longAdapter.toJson(writer, value_.itemId)
    writer.name("image_flux_urls")
    this.imageFluxUrlsAdapter.toJson(writer, value_.imageFluxUrls)
    writer.endObject()
  }
}

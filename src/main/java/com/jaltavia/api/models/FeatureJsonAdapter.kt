/*
 * Moshi adapter for Feature. fromJson reads keys in any order into nullable locals, matching each
 * name against a prebuilt options table, and builds a Feature only when all three keys were found.
 * toJson writes the three keys in a fixed order. The sub-adapters are fetched once from the Moshi
 * instance when the adapter is constructed.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class FeatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feature>() {
  /**
   * The order of these names fixes the indices 0 to 2 that selectName returns in fromJson;
   * reordering one without the other would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "content_url", "image_flux_url")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "contentUrl")

  private val imageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls> =
      moshi.adapter(ImageFluxUrls::class.java, setOf(), "imageFluxUrl")

  override fun toString(): String = "GeneratedJsonAdapter(Feature)"

  override fun fromJson(reader: JsonReader): Feature {
    var id: Long? = null
    var contentUrl: String? = null
    var imageFluxUrl: ImageFluxUrls? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null throws unexpectedNull at once; a key that is absent is
        // caught only after the loop, by missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> contentUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentUrl", "content_url", reader)
        2 -> imageFluxUrl = imageFluxUrlsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageFluxUrl", "image_flux_url", reader)
        -1 -> {
          // A result of -1 means the name is not in options; both the name and its value are
          // skipped, so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Feature(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "content_url", reader),
        imageFluxUrl = imageFluxUrl ?: throw Util.missingProperty("imageFluxUrl", "image_flux_url",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Feature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("content_url")
    stringAdapter.toJson(writer, value_.contentUrl)
    writer.name("image_flux_url")
    imageFluxUrlsAdapter.toJson(writer, value_.imageFluxUrl)
    writer.endObject()
  }
}

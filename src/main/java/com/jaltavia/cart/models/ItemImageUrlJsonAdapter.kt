/*
 * Reads and writes ItemImageUrl as a JSON object with a required string "path". Because path has
 * no default, there is no mask or reflective constructor. A null path value throws unexpectedNull
 * while reading, a missing key throws missingProperty after the object closes, and unknown keys
 * are skipped.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ItemImageUrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemImageUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path")

  private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

  override fun fromJson(reader: JsonReader): ItemImageUrl {
    var path: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated path key overwrites the earlier value, so the last one wins.
        0 -> path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemImageUrl(
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItemImageUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    pathAdapter.toJson(writer, value_.path)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ItemImageUrl)"
}

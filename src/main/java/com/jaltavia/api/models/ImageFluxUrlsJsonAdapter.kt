/*
 * Reads and writes ImageFluxUrls as a JSON object with string keys "host" and "path", using one
 * string adapter from the Moshi instance for both. fromJson gathers the fields while scanning and
 * builds the value after endObject, so both keys must be present and non-null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ImageFluxUrlsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageFluxUrls>(){
  private val options: JsonReader.Options = JsonReader.Options.of(
      "host", "path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(), "host")

  override fun toString(): String {
    // Capacity 35 is the label's exact length: 21 for the prefix, 13 for the name, 1 for ')'.
    val s = StringBuilder(35)
    s.append("GeneratedJsonAdapter(").append("ImageFluxUrls").append(')')
    return s.toString()
  }

  override
  fun fromJson(reader: JsonReader): ImageFluxUrls {
    var host: String? = null
    var path: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is host, 1 is path and -1 is any other key, which is skipped; a repeated key keeps
      // the last value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> host = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("host", "host", reader)
        1 -> path = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("path", "path", reader)
      }
    }
    reader.endObject()
    return ImageFluxUrls(
        host = host ?: throw Util.missingProperty("host", "host", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: ImageFluxUrls?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host")
    this.stringAdapter.toJson(writer, value_.host)
    writer.name("path")
    this.stringAdapter.toJson(writer, value_.path)
    writer.endObject()
  }
}

/*
 * Reads and writes ErrorCodeMapper as JSON, where both code and sub_codes are required. fromJson
 * fills nullable local slots while walking the object and checks both after endObject. An explicit
 * JSON null therefore fails at once, while an absent key fails only after the whole object is
 * consumed. Each sub_codes element is decoded by the adapter Moshi supplies for
 * ErrorSubCodeMapper.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ErrorCodeMapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorCodeMapper>() {
  /**
   * selectName returns the index in this list, so the order must match branches 0 and 1 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "sub_codes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val listAdapter: JsonAdapter<List<ErrorSubCodeMapper>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorSubCodeMapper::class.java),
      emptySet(), "subCodes")

  override fun fromJson(reader: JsonReader): ErrorCodeMapper {
    var code: String? = null
    var subCodes: List<ErrorSubCodeMapper>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        1 -> subCodes = listAdapter.fromJson(reader) ?: throw unexpectedNull("subCodes",
            "sub_codes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorCodeMapper(
        code = code ?: throw missingProperty("code", "code", reader),
        subCodes = subCodes ?: throw missingProperty("subCodes", "sub_codes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorCodeMapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("sub_codes")
    listAdapter.toJson(writer, value_.subCodes)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ErrorCodeMapper").append(')') }
}

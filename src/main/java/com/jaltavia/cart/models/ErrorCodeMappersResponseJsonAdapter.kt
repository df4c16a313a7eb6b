/*
 * Reads and writes ErrorCodeMappersResponse as JSON with one required error_code_mappers list,
 * decoding each element through the adapter Moshi returns for ErrorCodeMapper. Unknown names are
 * skipped along with their values. A JSON null for the list throws unexpectedNull while reading,
 * and a missing key throws missingProperty after endObject.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ErrorCodeMappersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorCodeMappersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_code_mappers")

  private val listAdapter: JsonAdapter<List<ErrorCodeMapper>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorCodeMapper::class.java),
      emptySet(), "errorCodeMappers")

  override fun fromJson(reader: JsonReader): ErrorCodeMappersResponse {
    var errorCodeMappers: List<ErrorCodeMapper>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null is refused.
        0 -> errorCodeMappers = listAdapter.fromJson(reader) ?:
            throw unexpectedNull("errorCodeMappers", "error_code_mappers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check waits until every name has been read, since the key may appear anywhere in the
    // object.
    return ErrorCodeMappersResponse(
        errorCodeMappers = errorCodeMappers ?: throw missingProperty("errorCodeMappers",
            "error_code_mappers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorCodeMappersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code_mappers")
    listAdapter.toJson(writer, value_.errorCodeMappers)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ErrorCodeMappersResponse").append(')') }
}

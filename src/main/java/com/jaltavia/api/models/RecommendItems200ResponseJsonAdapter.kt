/*
 * Converts RecommendItems200Response to and from JSON with status and recommended_item_group keys.
 * Neither property has a default, so fromJson needs no mask or reflection. It gathers both values
 * while scanning keys and calls the constructor once the object ends. toJson writes both keys in
 * the same order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendItems200ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendItems200Response>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "recommended_item_group")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val recommendedItemGroupAdapter: JsonAdapter<RecommendedItemGroup> =
      moshi.adapter(RecommendedItemGroup::class.java, emptySet(), "recommendedItemGroup")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RecommendItems200Response").append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendItems200Response {
    // Nullable locals mark keys not yet seen; if a key repeats, the later value overwrites the
    // earlier one.
    var status: Int? = null
    var recommendedItemGroup: RecommendedItemGroup? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from the adapter means the JSON held null, which the non-null property cannot
          // take, so reading stops with an exception naming the property.
          status = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
        }
        1 -> {
          recommendedItemGroup = recommendedItemGroupAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("recommendedItemGroup",
              "recommended_item_group", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key for either property is detected only here, after the whole object has been
    // read, via missingProperty.
    return RecommendItems200Response(
        status = status ?: throw Util.missingProperty("status", "status",
            reader),
        recommendedItemGroup = recommendedItemGroup ?: throw
            Util.missingProperty("recommendedItemGroup",
            "recommended_item_group", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendItems200Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("recommended_item_group")
    recommendedItemGroupAdapter.toJson(writer, value_.recommendedItemGroup)
    writer.endObject()
  }
}

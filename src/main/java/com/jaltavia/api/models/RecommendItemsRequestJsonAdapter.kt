/*
 * Reads and writes a RecommendItemsRequest as a JSON object with the keys appli_commons,
 * item_category and item_ids, passing each value to a Moshi adapter built once in the constructor.
 * fromJson gathers the values in nullable locals while walking the keys and builds the request
 * only after the closing brace; toJson writes the same keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RecommendItemsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendItemsRequest>() {
  /**
   * The position of each name is the index selectName returns, so the order here must match the 0,
   * 1 and 2 branches in fromJson.
   */
  private val options: Options = Options.of("appli_commons", "item_category", "item_ids")

  private val appliCommonsAdapter: JsonAdapter<AppliCommons> =
      moshi.adapter(AppliCommons::class.java, emptySet(), "appliCommons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemCategory")

  /**
   * javaObjectType gives the boxed Long that a List element needs, so a value such as [5, 9] reads
   * as List<Long>.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "itemIds")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecommendItemsRequest").append(')') }

  override fun fromJson(reader: JsonReader): RecommendItemsRequest {
    var appliCommons: AppliCommons? = null
    var itemCategory: String? = null
    var itemIds: List<Long>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // A key present with an explicit JSON null throws here rather than counting as absent.
        0 -> appliCommons = appliCommonsAdapter.fromJson(reader) ?: throw unexpectedNull("appliCommons",
            "appli_commons", reader)
        1 -> itemCategory = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemCategory",
            "item_category", reader)
        2 -> itemIds = listOfLongAdapter.fromJson(reader) ?: throw unexpectedNull("itemIds", "item_ids",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required; if one is missing, missingProperty is thrown once the whole
    // object has been read.
    return RecommendItemsRequest(
        appliCommons = appliCommons ?: throw missingProperty("appliCommons", "appli_commons",
            reader),
        itemCategory = itemCategory ?: throw missingProperty("itemCategory", "item_category",
            reader),
        itemIds = itemIds ?: throw missingProperty("itemIds", "item_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendItemsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appli_commons")
    appliCommonsAdapter.toJson(writer, value_.appliCommons)
    writer.name("item_category")
    stringAdapter.toJson(writer, value_.itemCategory)
    writer.name("item_ids")
    listOfLongAdapter.toJson(writer, value_.itemIds)
    writer.endObject()
  }
}

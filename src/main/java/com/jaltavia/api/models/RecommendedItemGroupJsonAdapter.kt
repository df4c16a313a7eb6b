/*
 * Converts RecommendedItemGroup to and from a JSON object with the keys recommended_target_item,
 * recommended_target_item_ids and recommended_items, passing each value to a nested adapter
 * obtained from the Moshi instance. fromJson stores the three values in local variables as it
 * walks the object's names, and builds the group only after the whole object has been read, so the
 * order of keys in the JSON does not matter. toJson writes the same three keys in a fixed order.
 * The nested adapters are looked up once at construction and reused on every call.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecommendedItemGroupJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedItemGroup>() {
    /**
     * The capacity 42 is the exact length of "GeneratedJsonAdapter(RecommendedItemGroup)", which
     * is 21 + 20 + 1 characters.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RecommendedItemGroup").append(')')
    }

    /**
     * selectName returns a matched name's position in this list, or -1 for any other name, so this
     * order must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recommended_target_item",
            "recommended_target_item_ids", "recommended_items")

    private val recommendedTargetItemAdapter: JsonAdapter<RecommendedTargetItem> =
            moshi.adapter<RecommendedTargetItem>(RecommendedTargetItem::class.java, emptySet(),
            "recommendedTargetItem")

    /**
     * Long is boxed (javaObjectType) because a List holds objects, not primitive longs.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "recommendedTargetItemIds")

    private val listOfRecommendedItemAdapter: JsonAdapter<List<RecommendedItem>> =
            moshi.adapter<List<RecommendedItem>>(Types.newParameterizedType(List::class.java,
            RecommendedItem::class.java), emptySet(), "recommendedItems")

    public override fun fromJson(reader: JsonReader): RecommendedItemGroup {
        var recommendedTargetItem: RecommendedTargetItem? = null
        var recommendedTargetItemIds: List<Long>? = null
        var recommendedItems: List<RecommendedItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key whose JSON value is null fails here with unexpectedNull. If a key is
                // repeated, the later value overwrites the earlier one.
                0 -> recommendedTargetItem = recommendedTargetItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recommendedTargetItem",
                        "recommended_target_item", reader)

                1 -> recommendedTargetItemIds = listOfLongAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recommendedTargetItemIds",
                        "recommended_target_item_ids", reader)

                2 -> recommendedItems = listOfRecommendedItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recommendedItems", "recommended_items",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value, nested or not, are consumed so the loop
                    // can go on to the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the object is closed. The first absent key in
        // argument order raises missingProperty.
        return RecommendedItemGroup(
            recommendedTargetItem = recommendedTargetItem ?: throw
                    Util.missingProperty("recommendedTargetItem", "recommended_target_item", reader),
            recommendedTargetItemIds = recommendedTargetItemIds ?: throw
                    Util.missingProperty("recommendedTargetItemIds",
                    "recommended_target_item_ids", reader),
            recommendedItems = recommendedItems ?: throw Util.missingProperty("recommendedItems",
                    "recommended_items", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RecommendedItemGroup?) {
        // A null group cannot be written directly; callers must wrap this adapter with nullSafe()
        // to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommended_target_item")
        recommendedTargetItemAdapter.toJson(writer, value_.recommendedTargetItem)
        writer.name("recommended_target_item_ids")
        listOfLongAdapter.toJson(writer, value_.recommendedTargetItemIds)
        writer.name("recommended_items")
        listOfRecommendedItemAdapter.toJson(writer, value_.recommendedItems)
        writer.endObject()
    }
}

/*
 * Converts between JSON and HomeAll200Response with Moshi, mapping snake_case keys onto five
 * properties. fromJson reads keys in any order into locals while a bitmask records which of the
 * four lists appeared. It then builds the result through the primary constructor when all four
 * appeared, or otherwise through a cached reflective default-argument constructor. Only status is
 * required.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class HomeAll200ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeAll200Response>() {

    /**
     * Key order here fixes the indexes that selectName returns, so the when branches in fromJson
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "recommended_item_groups",
        "recommended_shops",
        "recommended_items",
        "features"
    )

    private val intAdapter: JsonAdapter<Int>
    private val nullableListOfRecommendedItemGroupAdapter: JsonAdapter<List<RecommendedItemGroup>?>
    private val nullableListOfRecommendedShopAdapter: JsonAdapter<List<RecommendedShop>?>
    private val nullableListOfRecommendedItemAdapter: JsonAdapter<List<RecommendedItem>?>
    private val nullableListOfFeatureAdapter: JsonAdapter<List<Feature>?>

    init {
        val emptyClass = emptySet<Annotation>()

        intAdapter = moshi.adapter(Int::class.java, emptyClass, "status")
        nullableListOfRecommendedItemGroupAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, RecommendedItemGroup::class.java), emptyClass, "recommendedItemGroups"
        )
        nullableListOfRecommendedShopAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, RecommendedShop::class.java), emptyClass, "recommendedShops"
        )
        nullableListOfRecommendedItemAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, RecommendedItem::class.java), emptyClass, "recommendedItems"
        )
        nullableListOfFeatureAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, Feature::class.java), emptyClass, "features"
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeAll200Response)"
    }

    override fun fromJson(reader: JsonReader): HomeAll200Response {
        reader.beginObject()

        var status: Int? = null
        var recommendedItemGroups: List<RecommendedItemGroup>? = null
        var recommendedShops: List<RecommendedShop>? = null
        var recommendedItems: List<RecommendedItem>? = null
        var features: List<Feature>? = null
        // Every bit starts set. Bits 1 to 4 are cleared as recommended_item_groups,
        // recommended_shops, recommended_items and features are read, and bit 0 for status is
        // never touched.
        var mask = -1

        // iterate over object properties
        while (reader.hasNext()) {
            val selectedOption = reader.selectName(options)
            when (selectedOption) {
                -1 -> {
                    // Unknown keys are consumed with their value so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for status fails here, while an absent status fails
                    // only after the loop.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    recommendedItemGroups = nullableListOfRecommendedItemGroupAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so a present-but-null list is passed as
                    // null instead of taking the declared default.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    recommendedShops = nullableListOfRecommendedShopAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    recommendedItems = nullableListOfRecommendedItemAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    features = nullableListOfFeatureAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffe1 is the starting mask with bits 1 to 4 cleared, meaning all four lists
        // appeared. For example, if only features was read, mask is -1 and not 0x10, which is
        // 0xffffffef, so the reflective branch runs.
        return if (mask == 0xffffffe1.toInt()) {
            HomeAll200Response(
                status = status
                    ?: throw Util.missingProperty("status", "status", reader),
                recommendedItemGroups = recommendedItemGroups,
                recommendedShops = recommendedShops,
                recommendedItems = recommendedItems,
                features = features
            )
        } else {
            // Looks up the Kotlin default-argument constructor once and caches it. Its extra Int
            // takes the mask, whose set bits make it fill those list parameters from their
            // declared defaults, and the marker slot takes null.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: HomeAll200Response::class.java.getDeclaredConstructor(
                Int::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // status is checked here too, so a response without it is rejected on both branches.
            constructor.newInstance(
                status
                    ?: throw Util.missingProperty("status", "status", reader),
                recommendedItemGroups,
                recommendedShops,
                recommendedItems,
                features,
                mask,
                null
            )
        }
    }

    /**
     * Writes all five keys in a fixed order, passing null lists to their adapters. A null value
     * itself throws.
     */
    override fun toJson(writer: JsonWriter, value: HomeAll200Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("recommended_item_groups")
        nullableListOfRecommendedItemGroupAdapter.toJson(writer, value.recommendedItemGroups)
        writer.name("recommended_shops")
        nullableListOfRecommendedShopAdapter.toJson(writer, value.recommendedShops)
        writer.name("recommended_items")
        nullableListOfRecommendedItemAdapter.toJson(writer, value.recommendedItems)
        writer.name("features")
        nullableListOfFeatureAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    /**
     * Holds the reflective constructor after its first lookup; volatile so the stored reference is
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<HomeAll200Response>? = null
}

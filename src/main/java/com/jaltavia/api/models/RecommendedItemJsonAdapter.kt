/*
 * Maps RecommendedItem to and from a ten-key JSON object. Six keys, id through recommend_info,
 * must be present and non-null, while name, price, proper_price and discount_rate may be null or
 * absent. While reading, fromJson clears one bit of mask0 for each of those four keys it sees.
 * Afterwards it calls the plain constructor when all four appeared, and otherwise a reflective
 * constructor that lets the absent ones take their declared defaults. That reflective constructor
 * is looked up once and cached in constructorRef for later reads.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RecommendedItemJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedItem>() {
    /**
     * 37 is the exact length of "GeneratedJsonAdapter(RecommendedItem)", which is 21 + 15 + 1
     * characters.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecommendedItem").append(')')
    }

    /**
     * The positions here are the indexes that selectName returns and that the branches in fromJson
     * use. name through discount_rate sit at 6–9, matching the mask bits 6–9 cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sales_status", "stock",
            "is_available", "image_flux_urls", "recommend_info", "name", "price", "proper_price",
            "discount_rate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val itemSalesStatusAdapter: JsonAdapter<ItemSalesStatus> =
            moshi.adapter<ItemSalesStatus>(ItemSalesStatus::class.java, emptySet(), "salesStatus")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "stock")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isAvailable")

    private val imageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls> =
            moshi.adapter<ImageFluxUrls>(ImageFluxUrls::class.java, emptySet(), "imageFluxUrls")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfo> =
            moshi.adapter<RecommendInfo>(RecommendInfo::class.java, emptySet(), "recommendInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    /**
     * One boxed-Integer adapter serves price, proper_price and discount_rate, so each of them can
     * hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<RecommendedItem>? = null

    public override fun fromJson(reader: JsonReader): RecommendedItem {
        var id: Long? = null
        var salesStatus: ItemSalesStatus? = null
        var stock: Int? = null
        var isAvailable: Boolean? = null
        var imageFluxUrls: ImageFluxUrls? = null
        var recommendInfo: RecommendInfo? = null
        var name: String? = null
        var price: Int? = null
        var properPrice: Int? = null
        var discountRate: Int? = null
        // -1 has every bit set. A bit among 6–9 that is still set marks an optional key that was
        // not seen in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> salesStatus = itemSalesStatusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("salesStatus", "sales_status", reader)

                2 -> stock = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stock",
                        "stock", reader)

                3 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
                        "is_available", reader)

                4 -> imageFluxUrls = imageFluxUrlsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageFluxUrls", "image_flux_urls", reader)

                5 -> recommendInfo = recommendInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recommendInfo", "recommend_info", reader)

                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 (0x40). An explicit JSON null also clears it, so the item gets
                    // null rather than its default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    // Clears bit 7 (0x80) for price. The next two branches clear bit 8 (0x100) and
                    // bit 9 (0x200).
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    properPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    discountRate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc3f is -1 with bits 6–9 cleared, which means all four optional keys appeared. For
        // example, if only name and price appear, mask0 ends as 0xffffff3f and the else branch
        // runs.
        if (mask0 == 0xfffffc3f.toInt()) {
            return RecommendedItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                salesStatus = salesStatus ?: throw Util.missingProperty("salesStatus",
                        "sales_status", reader),
                stock = stock ?: throw Util.missingProperty("stock", "stock", reader),
                isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable",
                        "is_available", reader),
                imageFluxUrls = imageFluxUrls ?: throw Util.missingProperty("imageFluxUrls",
                        "image_flux_urls", reader),
                recommendInfo = recommendInfo ?: throw Util.missingProperty("recommendInfo",
                        "recommend_info", reader),
                name = name,
                price = price,
                properPrice = properPrice,
                discountRate = discountRate
            )
        } else {
            // Kotlin's default-arguments constructor takes the ten values plus an Int mask and a
            // marker parameter. Each set bit makes that parameter use its declared default. With
            // 0xffffff3f, proper_price and discount_rate get their defaults and the nulls passed
            // for them are ignored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecommendedItem> =
                    this.constructorRef
                    ?: RecommendedItem::class.java.getDeclaredConstructor(Long::class.java,
                    ItemSalesStatus::class.java, Int::class.java, Boolean::class.java,
                    ImageFluxUrls::class.java, RecommendInfo::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Required fields are still checked one by one, so a missing id throws missingProperty
            // before any instance is built. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                salesStatus ?: throw Util.missingProperty("salesStatus", "sales_status", reader),
                stock ?: throw Util.missingProperty("stock", "stock", reader),
                isAvailable ?: throw Util.missingProperty("isAvailable", "is_available", reader),
                imageFluxUrls ?: throw Util.missingProperty("imageFluxUrls", "image_flux_urls",
                        reader),
                recommendInfo ?: throw Util.missingProperty("recommendInfo", "recommend_info",
                        reader),
                name,
                price,
                properPrice,
                discountRate,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RecommendedItem?) {
        // A null item cannot be written directly; wrap this adapter with nullSafe() to emit JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in a fixed order. Whether a null optional field appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("sales_status")
        itemSalesStatusAdapter.toJson(writer, value_.salesStatus)
        writer.name("stock")
        intAdapter.toJson(writer, value_.stock)
        writer.name("is_available")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("image_flux_urls")
        imageFluxUrlsAdapter.toJson(writer, value_.imageFluxUrls)
        writer.name("recommend_info")
        recommendInfoAdapter.toJson(writer, value_.recommendInfo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("proper_price")
        nullableIntAdapter.toJson(writer, value_.properPrice)
        writer.name("discount_rate")
        nullableIntAdapter.toJson(writer, value_.discountRate)
        writer.endObject()
    }
}

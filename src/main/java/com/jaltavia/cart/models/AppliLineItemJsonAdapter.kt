/*
 * Converts AppliLineItem to and from a JSON object with snake_case keys, with one child adapter
 * per property taken from the given Moshi instance. fromJson matches keys by index through the
 * options table and collects values in locals. It tracks in an int mask which defaulted properties
 * appeared, then calls either the plain constructor or Kotlin's defaults constructor, which is
 * found by reflection once and cached in constructorRef. toJson writes all five keys in a fixed
 * order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliLineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliLineItem>() {
    /**
     * Key order fixes the indices selectName returns, so the when branches in fromJson must keep
     * this order, from item_id at 0 to item_options at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "item_id",
        "version",
        "variation_id",
        "image_urls",
        "item_options"
    )

    /**
     * Requested as primitive long; fromJson rejects a null result from it because item_id is
     * required.
     */
    private val itemIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "itemId"
    )

    private val versionAdapter: JsonAdapter<AppliLineItemVersion> = moshi.adapter(
        AppliLineItemVersion::class.java,
        emptySet(),
        "version"
    )

    private val variationIdAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "variationId"
    )

    private val imageUrlsAdapter: JsonAdapter<List<AppliItemImage>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppliItemImage::class.java),
        emptySet(),
        "imageUrls"
    )

    private val itemOptionsAdapter: JsonAdapter<List<ItemOption>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ItemOption::class.java),
        emptySet(),
        "itemOptions"
    )

    @Volatile
    private var constructorRef: Constructor<AppliLineItem>? = null

    override fun fromJson(reader: JsonReader): AppliLineItem {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var constructorMask = -1

        // Holders start as null so that an absent key can be told from a value; a repeated key
        // overwrites the earlier value.
        var itemId: Long? = null
        var version: AppliLineItemVersion? = null
        var variationId: Long? = null
        var imageUrls: List<AppliItemImage>? = null
        var itemOptions: List<ItemOption>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both name and value are dropped, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails here with unexpectedNull, while an absent item_id
                    // fails later with missingProperty.
                    itemId = itemIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "itemId",
                            "item_id",
                            reader
                        )
                }

                1 -> {
                    version = versionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "version",
                            "version",
                            reader
                        )
                }

                2 -> {
                    variationId = variationIdAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    constructorMask = constructorMask and 4.inv()
                }

                3 -> {
                    imageUrls = imageUrlsAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }

                4 -> {
                    itemOptions = itemOptionsAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x10.inv()
                }

            }
        }

        reader.endObject()

        // 0b11100.inv() is -29, with every bit set except 2, 3 and 4, meaning all three defaulted
        // properties were present. With only variation_id present the mask is -5, so the else
        // branch runs with bits 3 and 4 still set for imageUrls and itemOptions.
        return if (constructorMask == 0b11100.inv()) {
            AppliLineItem(
                itemId = itemId
                    ?: throw Util.missingProperty("itemId", "item_id", reader),
                version = version
                    ?: throw Util.missingProperty("version", "version", reader),
                variationId = variationId,
                imageUrls = imageUrls,
                itemOptions = itemOptions,
            )
        } else {
            // Some defaulted values are missing, so the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<AppliLineItem> =
                this.constructorRef ?: AppliLineItem::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    AppliLineItemVersion::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Required values are checked first; the mask and a null marker fill the constructor's
            // two trailing synthetic parameters.
            localConstructor.newInstance(
                itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                variationId,
                imageUrls,
                itemOptions,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppliLineItem?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("item_id")
        itemIdAdapter.toJson(
            writer,
            value_.itemId
        )

        writer.name("version")
        versionAdapter.toJson(
            writer,
            value_.version
        )

        writer.name("variation_id")
        variationIdAdapter.toJson(
            writer,
            value_.variationId
        )

        writer.name("image_urls")
        imageUrlsAdapter.toJson(
            writer,
            value_.imageUrls
        )

        writer.name("item_options")
        itemOptionsAdapter.toJson(
            writer,
            value_.itemOptions
        )

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
        // parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("AppliLineItem")
            append(')')
        }
    }
}

/*
 * Converts ShopForCoupon to and from JSON for Moshi. The constructor fetches delegate adapters
 * from the given Moshi once. fromJson matches each key against a fixed options table by index,
 * holds values in local nullable slots and builds the object only after the closing brace. toJson
 * writes all five keys in a fixed order through the same delegates. No per-call state is kept in
 * fields, so one instance serves repeated calls.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Generated JsonAdapter for ShopForCoupon
 *
 */
@Suppress("unused")
class ShopForCouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopForCoupon?>() {
    /**
     * Key order here fixes the indexes 0 to 4 that selectName returns and the when branches match;
     * reordering the keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "name",
        "able_to_business", "shop_url", "logo")

    /**
     * This one String adapter is shared by shop_id, name and shop_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "shopId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "ableToBusiness")

    private val imageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls> =
        moshi.adapter<ImageFluxUrls>(ImageFluxUrls::class.java, emptySet(), "logo")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ShopForCoupon").append(')')
        }
    }

    /**
     * Every slot starts null, so a key absent from the object is caught after the loop by
     * missingProperty, separately from a key present with an explicit JSON null, which
     * unexpectedNull rejects inside the loop.
     */
    override fun fromJson(reader: JsonReader): ShopForCoupon {
        var shopId: String? = null
        var name: String? = null
        var ableToBusiness: Boolean? = null
        var shopUrl: String? = null
        var logo: ImageFluxUrls? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key gives -1; a repeated key is accepted and simply overwrites its slot,
            // so the last value wins.
            when (reader.selectName(this.options)) {
                0 -> shopId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("shopId",
                        "shop_id", reader)

                1 -> name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                        "name", reader)

                2 -> ableToBusiness = this.booleanAdapter.fromJson(reader) ?: throw
                        unexpectedNull("ableToBusiness", "able_to_business", reader)

                3 -> shopUrl = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("shopUrl",
                        "shop_url", reader)

                4 -> logo = this.imageFluxUrlsAdapter.fromJson(reader) ?: throw unexpectedNull("logo",
                        "logo", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with the other four keys but no logo ends the loop with logo still
        // null and fails here with missingProperty naming logo.
        return ShopForCoupon(
            shopId = shopId ?: throw missingProperty("shopId", "shop_id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            ableToBusiness = ableToBusiness ?: throw missingProperty("ableToBusiness",
                    "able_to_business", reader),
            shopUrl = shopUrl ?: throw missingProperty("shopUrl", "shop_url", reader),
            logo = logo ?: throw missingProperty("logo", "logo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShopForCoupon?) {
        // The adapter does not write JSON null itself; a nullable value has to go through a
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_id")
        this.stringAdapter.toJson(writer, value_.shopId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("able_to_business")
        this.booleanAdapter.toJson(writer, value_.ableToBusiness)
        writer.name("shop_url")
        this.stringAdapter.toJson(writer, value_.shopUrl)
        writer.name("logo")
        this.imageFluxUrlsAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}

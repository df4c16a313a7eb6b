/*
 * Converts LineItemVersion to and from a JSON object with Moshi. price, title and tax_setting_id
 * are required and non-null. An explicit null for one of them fails while its value is being read,
 * and an absent key fails when the object is built. variation_name and details may be null or
 * absent, and only their presence is tracked in a mask. That mask decides between the ordinary
 * constructor and the reflective defaults constructor cached in constructorRef. toJson writes all
 * five keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class LineItemVersionJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<LineItemVersion>() {
    public override fun toString(): kotlin.String = buildString(37) { append("GeneratedJsonAdapter(").append("LineItemVersion").append(')') }

    /**
     * Index order here fixes the when cases 0 to 4 and the mask bit each one clears, which matches
     * the parameter position passed to the defaults constructor.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("price",
            "title", "tax_setting_id", "variation_name", "details")

    private val priceAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.java, kotlin.collections.emptySet(), "price")

    private val titleAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "title")

    private val taxSettingIdAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, kotlin.collections.emptySet(), "taxSettingId")

    private val variationNameAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "variationName")

    /**
     * Delegates nested details objects to the adapter Moshi resolves for LineItemVersionDetails.
     */
    private val detailsAdapter: com.squareup.moshi.JsonAdapter<LineItemVersionDetails?> = moshi.adapter(LineItemVersionDetails::class.java, kotlin.collections.emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<LineItemVersion>? = null

    public override fun fromJson(reader: com.squareup.moshi.JsonReader): LineItemVersion {
        var price: kotlin.Long? = null
        var title: kotlin.String? = null
        var taxSettingId: kotlin.Int? = null
        var variationName: kotlin.String? = null
        var details: LineItemVersionDetails? = null
        // Only bits 3 and 4, for variationName and details, are ever cleared; the three required
        // fields are checked by null instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, naming both the property and its JSON key.
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                1 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    taxSettingId = taxSettingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxSettingId", "tax_setting_id", reader)
                }
                3 -> {
                    variationName = variationNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    details = detailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both variation_name and details present, -1 and 0xfffffff7 and 0xffffffef
        // give 0xffffffe7, so the direct constructor runs; missing either one keeps its bit set
        // and takes the reflective path.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults were set, so call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return LineItemVersion(
                price = price ?: throw Util.missingProperty("price", "price", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                taxSettingId = taxSettingId ?: throw Util.missingProperty("taxSettingId", "tax_setting_id", reader),
                variationName = variationName,
                details = details,
            )
        }
        // Some defaulted parameters were missing, so use the synthetic defaults constructor.
        val localConstructor: Constructor<LineItemVersion> = this.constructorRef
            ?: LineItemVersion::class.java.getDeclaredConstructor(
                kotlin.Long::class.javaPrimitiveType,
                kotlin.String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                kotlin.String::class.java,
                LineItemVersionDetails::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: an object with variation_name but no details leaves mask0 at 0xfffffff7, so bit
        // 4 stays set and details takes the default declared in LineItemVersion.
        return localConstructor.newInstance(
            price ?: throw Util.missingProperty("price", "price", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            taxSettingId ?: throw Util.missingProperty("taxSettingId", "tax_setting_id", reader),
            variationName,
            details,
            mask0,
            null,
        )
    }

    /**
     * Writes the five keys in options order, passing variation_name and details to their adapters
     * even when null.
     */
    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: LineItemVersion?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("tax_setting_id")
        taxSettingIdAdapter.toJson(writer, value_.taxSettingId)
        writer.name("variation_name")
        variationNameAdapter.toJson(writer, value_.variationName)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}

/*
 * Converts AppliLineItemVersion to and from JSON objects with Moshi, mapping the snake_case keys
 * to the Kotlin properties. fromJson reads each known key through a per-type delegate adapter,
 * skips unknown keys, and records in an int mask which of the two optional values (variation_name,
 * details) appeared. When both appeared it calls the regular constructor; otherwise it calls
 * Kotlin's default-argument constructor, found by reflection and cached, passing the mask so
 * absent parameters take their defaults. toJson writes all five keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AppliLineItemVersionJsonAdapter(moshi: Moshi) : JsonAdapter<AppliLineItemVersion>() {
    /**
     * The index of each name here is what selectName returns, so it must stay aligned with the 0–4
     * branches in fromJson; reordering one without the other sends values to the wrong field.
     */
    private val options = Options.of("price", "title", "tax_setting_id", "variation_name", "details")
    private val priceAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "price")
    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val taxSettingIdAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "taxSettingId")
    private val variationNameAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "variationName")
    private val detailsAdapter = moshi.adapter<AppliLineItemVersionDetails?>(AppliLineItemVersionDetails::class.java, emptySet(), "details")
    /**
     * Caches the reflective constructor lookup across calls; if two threads race they both look it
     * up and store an equivalent value, so the only cost is a repeated lookup.
     */
    @Volatile private var constructorRef: Constructor<AppliLineItemVersion>? = null
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AppliLineItemVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): AppliLineItemVersion {
        reader.beginObject()
        // A cleared bit marks an optional parameter that was present in the JSON
        var i = -1
        var price: Long? = null
        var title: String? = null
        var taxSettingId: Int? = null
        var variationName: String? = null
        var details: AppliLineItemVersionDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key has both its name and its value consumed so the reader
                    // stays positioned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                // For the three required fields an explicit JSON null fails here with
                // unexpectedNull, while a key that never appears fails later with missingProperty.
                0 -> price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> taxSettingId = taxSettingIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "taxSettingId",
                    "tax_setting_id",
                    reader
                )
                3 -> {
                    variationName = variationNameAdapter.fromJson(reader)
                    // Bit 3 is cleared whenever the key is present, even if its value is null, so
                    // an explicit null overrides the parameter default; a repeated key just
                    // overwrites the value and clears the same bit again.
                    i = i and 0xfffffff7.toInt()
                }
                4 -> {
                    details = detailsAdapter.fromJson(reader)
                    i = i and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // -25 is -1 with bits 3 and 4 cleared (-1 & ~8 & ~16), meaning both optional keys were
        // seen, so no defaults are needed and the direct constructor call suffices.
        val result = if (i == -25) {
            AppliLineItemVersion(
                price = price ?: throw missingProperty("price", "price", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                taxSettingId = taxSettingId ?: throw missingProperty("taxSettingId", "tax_setting_id", reader),
                variationName = variationName,
                details = details
            )
        } else {
            // Reached when a bit is still set, e.g. only variation_name present gives -1 & ~8 =
            // -9, leaving bit 4 set so details takes its default value.
            val localConstructor: Constructor<AppliLineItemVersion> = this.constructorRef
                ?: AppliLineItemVersion::class.java.getDeclaredConstructor(
                    Long::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    AppliLineItemVersionDetails::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Arguments follow the declared parameter types above: the five values, then the mask,
            // then null for the marker slot; required fields are still checked before the
            // reflective call.
            localConstructor.newInstance(
                price ?: throw missingProperty("price", "price", reader),
                title ?: throw missingProperty("title", "title", reader),
                taxSettingId ?: throw missingProperty("taxSettingId", "tax_setting_id", reader),
                variationName,
                details,
                i,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AppliLineItemVersion?) {
        // Only a non-null instance can be written; callers needing null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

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

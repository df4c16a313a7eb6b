/*
 * Converts MonthlyBillingDetail to and from a JSON object with snake_case keys, using three
 * delegate adapters obtained once from the Moshi instance. fromJson reads keys in any order into
 * local nullable variables, choosing the field by the index selectName returns, and builds the
 * object only after the closing brace. All six properties are required: a JSON null fails inside
 * the loop, an absent key fails at construction, and unknown keys are skipped. toJson writes the
 * same six keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MonthlyBillingDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyBillingDetail>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches 0 to 5
     * in fromJson must follow this exact order; reordering one without the other would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bill_month", "order_unique_key", "shop_name", "ordered", "bill_amount", "image_flux_urls")

    /**
     * One String adapter serves all four string properties; the name argument is only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "billMonth")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "billAmount")

    private val imageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls> =
        moshi.adapter(ImageFluxUrls::class.java, emptySet(), "imageFluxUrls")

    /**
     * The capacity 42 equals the result's length: 21 characters of prefix, 20 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MonthlyBillingDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): MonthlyBillingDetail {
        // Every local starts null so that, after the loop, null can only mean the key never
        // appeared, because a key present with a JSON null has already thrown inside the loop.
        var billMonth: String? = null
        var orderUniqueKey: String? = null
        var shopName: String? = null
        var ordered: String? = null
        var billAmount: Int? = null
        var imageFluxUrls: ImageFluxUrls? = null

        return try {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> billMonth = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("billMonth", "bill_month", reader)
                    1 -> orderUniqueKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderUniqueKey", "order_unique_key", reader)
                    2 -> shopName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shopName", "shop_name", reader)
                    3 -> ordered = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ordered", "ordered", reader)
                    4 -> billAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("billAmount", "bill_amount", reader)
                    5 -> imageFluxUrls = imageFluxUrlsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageFluxUrls", "image_flux_urls", reader)
                    -1 -> {
                        // For an unknown key, selectName returned -1 without consuming the name,
                        // so the name is skipped first and then its whole value, nested or not. A
                        // repeated known key simply overwrites the earlier value.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            MonthlyBillingDetail(
                billMonth = billMonth ?: throw Util.missingProperty("billMonth", "bill_month", reader),
                orderUniqueKey = orderUniqueKey ?: throw Util.missingProperty("orderUniqueKey", "order_unique_key", reader),
                shopName = shopName ?: throw Util.missingProperty("shopName", "shop_name", reader),
                ordered = ordered ?: throw Util.missingProperty("ordered", "ordered", reader),
                billAmount = billAmount ?: throw Util.missingProperty("billAmount", "bill_amount", reader),
                imageFluxUrls = imageFluxUrls ?: throw Util.missingProperty("imageFluxUrls", "image_flux_urls", reader),
            )
        } catch (t: Throwable) {
            @Suppress("UNCHECKED_CAST")
            throw t as Throwable
        }
    }

    override fun toJson(writer: JsonWriter, value_: MonthlyBillingDetail?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("bill_month")
        stringAdapter.toJson(writer, value_.billMonth)
        writer.name("order_unique_key")
        stringAdapter.toJson(writer, value_.orderUniqueKey)
        writer.name("shop_name")
        stringAdapter.toJson(writer, value_.shopName)
        writer.name("ordered")
        stringAdapter.toJson(writer, value_.ordered)
        writer.name("bill_amount")
        intAdapter.toJson(writer, value_.billAmount)
        writer.name("image_flux_urls")
        imageFluxUrlsAdapter.toJson(writer, value_.imageFluxUrls)
        writer.endObject()
    }
}

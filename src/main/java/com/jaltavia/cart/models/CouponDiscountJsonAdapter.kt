/*
 * Converts CouponDiscount to and from a JSON object with snake_case keys, using one Moshi adapter
 * per property type, each fetched once when the adapter is built. fromJson reads keys in any order
 * into locals and uses a bitmask to record which optional keys were seen. When every key is
 * present it calls the primary constructor; otherwise it calls a cached reflective defaults
 * constructor, so omitted properties take CouponDiscount's declared defaults. toJson writes all
 * eight keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponDiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponDiscount>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson
     * depend on that order: "value" is index 4 and fills value. Reordering the names without
     * renumbering the branches would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title",
            "amount", "value_type", "value", "item_ids", "payment_method_types",
            "is_campaign_coupon")

    /**
     * Used only for code, which must be non-null: fromJson turns a JSON null for code into an
     * error rather than storing it.
     */
    private val codeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val valueTypeAdapter: JsonAdapter<CouponDiscount.ValueType> =
            moshi.adapter<CouponDiscount.ValueType>(CouponDiscount.ValueType::class.java, emptySet(),
            "valueType")

    /**
     * Takes the boxed Integer type so that a JSON null becomes a null value instead of failing as
     * a primitive int would.
     */
    private val valueAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "value")

    private val itemIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "itemIds")

    private val paymentMethodTypesAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "paymentMethodTypes")

    private val isCampaignCouponAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isCampaignCoupon")

    @Volatile
    private var constructorRef: Constructor<CouponDiscount>? = null

    override fun toString(): String {
        // The capacity of 36 is the exact length of "GeneratedJsonAdapter(CouponDiscount)".
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("CouponDiscount").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CouponDiscount {
        var code: String? = null
        var title: String? = null
        var amount: String? = null
        var valueType: CouponDiscount.ValueType? = null
        var value: Int? = null
        var itemIds: List<Int>? = null
        var paymentMethodTypes: List<String>? = null
        var isCampaignCoupon: Boolean? = null
        // Bit n stands for constructor parameter n and starts set, which means "use the default".
        // Reading a key clears its bit. Bit 0 (code) is never cleared because code has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code throws here; an absent code key is caught only
                // after the loop. A repeated key overwrites the earlier value, in this branch and
                // in every other one.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    valueType = valueTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    value = valueAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    itemIds = itemIdsAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    paymentMethodTypes = paymentMethodTypesAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    isCampaignCoupon = isCampaignCouponAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all seven optional keys read, clearing bits 1 to 7 from -1 gives 0xffffff01. If
        // only value is missing, bit 4 stays set, the mask is 0xffffff11, and the else branch lets
        // CouponDiscount supply value's default.
        return if (mask == 0xffffff01.toInt()) {
            // All parameters are present
            CouponDiscount(
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    title = title,
                    amount = amount,
                    valueType = valueType,
                    value = value,
                    itemIds = itemIds,
                    paymentMethodTypes = paymentMethodTypes,
                    isCampaignCoupon = isCampaignCoupon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CouponDiscount> = this.constructorRef ?:
                    CouponDiscount::class.java.getDeclaredConstructor(String::class.java, 
                    String::class.java, String::class.java, CouponDiscount.ValueType::class.java,
                    Int::class.javaObjectType, List::class.java, List::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Each bit still set in the mask makes the constructor ignore the null passed in that
            // slot and use the declared default. The trailing null fills the marker parameter, and
            // a missing code still throws before the call.
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                title, 
                amount, 
                valueType, 
                value, 
                itemIds, 
                paymentMethodTypes, 
                isCampaignCoupon, 
                mask, 
                null
            )
        }
    }

    /**
     * Writes each property under its JSON name in the same order as options, null or not. Whether
     * nulls reach the output is up to the JsonWriter.
     */
    override fun toJson(writer: JsonWriter, value_: CouponDiscount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("value_type")
        valueTypeAdapter.toJson(writer, value_.valueType)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("item_ids")
        itemIdsAdapter.toJson(writer, value_.itemIds)
        writer.name("payment_method_types")
        paymentMethodTypesAdapter.toJson(writer, value_.paymentMethodTypes)
        writer.name("is_campaign_coupon")
        isCampaignCouponAdapter.toJson(writer, value_.isCampaignCoupon)
        writer.endObject()
    }
}

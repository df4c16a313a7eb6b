/*
 * Converts LineItemVersionDetails to and from a JSON object with Moshi, reading eight optional
 * snake_case keys. fromJson walks the object once. It matches each name against the options table,
 * decodes the value with the adapter for its type, and clears that field's bit in a mask. Once the
 * object closes, a mask showing all eight fields present goes to the ordinary constructor.
 * Otherwise the Kotlin defaults constructor is looked up by reflection, cached in constructorRef,
 * and given the mask. toJson writes the same eight keys in the same order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class LineItemVersionDetailsJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<LineItemVersionDetails>() {
    public override fun toString(): kotlin.String = buildString(44) { append("GeneratedJsonAdapter(").append("LineItemVersionDetails").append(')') }

    /**
     * selectName returns the index of a matched name in this list, so this order must stay in step
     * with cases 0 to 7 in fromJson and with the mask bits they clear.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("digital_detail",
            "community_detail", "takeout_detail", "pre_order_detail", "sale_detail", "sales_period_detail",
            "subscription_detail", "lottery_detail")

    /**
     * One Boolean adapter serves digital_detail, community_detail and takeout_detail, both when
     * reading and when writing.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean?> = moshi.adapter(kotlin.Boolean::class.javaObjectType, kotlin.collections.emptySet(), "digitalDetail")

    private val preOrderDetailAdapter: com.squareup.moshi.JsonAdapter<PreOrderDetail?> = moshi.adapter(PreOrderDetail::class.java, kotlin.collections.emptySet(), "preOrderDetail")

    private val saleDetailAdapter: com.squareup.moshi.JsonAdapter<SaleDetail?> = moshi.adapter(SaleDetail::class.java, kotlin.collections.emptySet(), "saleDetail")

    private val salesPeriodDetailAdapter: com.squareup.moshi.JsonAdapter<SalesPeriodDetail?> = moshi.adapter(SalesPeriodDetail::class.java, kotlin.collections.emptySet(), "salesPeriodDetail")

    private val subscriptionDetailAdapter: com.squareup.moshi.JsonAdapter<SubscriptionDetail?> = moshi.adapter(SubscriptionDetail::class.java, kotlin.collections.emptySet(), "subscriptionDetail")

    private val lotteryDetailAdapter: com.squareup.moshi.JsonAdapter<LotteryDetail?> = moshi.adapter(LotteryDetail::class.java, kotlin.collections.emptySet(), "lotteryDetail")

    @Volatile
    private var constructorRef: Constructor<LineItemVersionDetails>? = null

    public override fun fromJson(reader: com.squareup.moshi.JsonReader): LineItemVersionDetails {
        var digitalDetail: kotlin.Boolean? = null
        var communityDetail: kotlin.Boolean? = null
        var takeoutDetail: kotlin.Boolean? = null
        var preOrderDetail: PreOrderDetail? = null
        var saleDetail: SaleDetail? = null
        var salesPeriodDetail: SalesPeriodDetail? = null
        var subscriptionDetail: SubscriptionDetail? = null
        var lotteryDetail: LotteryDetail? = null
        // Starts with all 32 bits set; bit i is cleared when the field at options index i is read,
        // and a bit still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    digitalDetail = booleanAdapter.fromJson(reader)
                    // Example: an object holding only digital_detail turns the mask from -1
                    // (0xffffffff) into 0xfffffffe; a repeated key overwrites the earlier value
                    // and clears the same bit again, which changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    communityDetail = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    takeoutDetail = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    preOrderDetail = preOrderDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    saleDetail = saleDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    salesPeriodDetail = salesPeriodDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    subscriptionDetail = subscriptionDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lotteryDetail = lotteryDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when bits 0 to 7 were all cleared, meaning every key appeared,
        // even with a null value; bits 8 to 31 are never touched.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults were set, so call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return LineItemVersionDetails(
                digitalDetail,
                communityDetail,
                takeoutDetail,
                preOrderDetail,
                saleDetail,
                salesPeriodDetail,
                subscriptionDetail,
                lotteryDetail,
            )
        }
        // Some defaulted parameters were missing, so use the synthetic defaults constructor.
        val localConstructor: Constructor<LineItemVersionDetails> = this.constructorRef
            ?: LineItemVersionDetails::class.java.getDeclaredConstructor(
                kotlin.Boolean::class.javaObjectType,
                kotlin.Boolean::class.javaObjectType,
                kotlin.Boolean::class.javaObjectType,
                PreOrderDetail::class.java,
                SaleDetail::class.java,
                SalesPeriodDetail::class.java,
                SubscriptionDetail::class.java,
                LotteryDetail::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: an object holding only sale_detail leaves mask0 at 0xffffffef, so every
        // parameter except saleDetail takes its declared default, null; the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            digitalDetail,
            communityDetail,
            takeoutDetail,
            preOrderDetail,
            saleDetail,
            salesPeriodDetail,
            subscriptionDetail,
            lotteryDetail,
            mask0,
            null,
        )
    }

    /**
     * Writes all eight keys in options order, passing null fields on to their adapters as well.
     */
    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: LineItemVersionDetails?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("digital_detail")
        booleanAdapter.toJson(writer, value_.digitalDetail)
        writer.name("community_detail")
        booleanAdapter.toJson(writer, value_.communityDetail)
        writer.name("takeout_detail")
        booleanAdapter.toJson(writer, value_.takeoutDetail)
        writer.name("pre_order_detail")
        preOrderDetailAdapter.toJson(writer, value_.preOrderDetail)
        writer.name("sale_detail")
        saleDetailAdapter.toJson(writer, value_.saleDetail)
        writer.name("sales_period_detail")
        salesPeriodDetailAdapter.toJson(writer, value_.salesPeriodDetail)
        writer.name("subscription_detail")
        subscriptionDetailAdapter.toJson(writer, value_.subscriptionDetail)
        writer.name("lottery_detail")
        lotteryDetailAdapter.toJson(writer, value_.lotteryDetail)
        writer.endObject()
    }
}

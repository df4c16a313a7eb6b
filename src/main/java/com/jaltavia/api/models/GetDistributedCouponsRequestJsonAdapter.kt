/*
 * Converts GetDistributedCouponsRequest to and from JSON with Moshi. fromJson reads keys in any
 * order into nullable locals and skips unknown ones, then requires all three before calling the
 * constructor. toJson writes the three keys in a fixed order. No property has a default, so unlike
 * the response adapter this one needs no mask and no reflective constructor.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetDistributedCouponsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDistributedCouponsRequest>() {

    /**
     * Capacity 50 matches the text length: 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("GetDistributedCouponsRequest")
        append(')')
    }

    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appli_commons", "coupon_id", "expiry_datetime")

    private val appliCommonsAdapter: JsonAdapter<AppliCommons> = moshi.adapter(AppliCommons::class.java, emptySet(), "appliCommons")
    /**
     * Primitive Int and Long types are used because neither property may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "couponId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expiryDatetime")

    override fun fromJson(reader: JsonReader): GetDistributedCouponsRequest {
        var appliCommons: AppliCommons? = null
        // Nullable locals tell an unread key apart from a read one; any local still null after the
        // loop raises a missing-property error.
        var couponId: Int? = null
        var expiryDatetime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appliCommons = appliCommonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appliCommons", "appli_commons", reader)
                }
                1 -> {
                    // Example: "coupon_id": null throws here, while a coupon_id key that is absent
                    // throws later, in the constructor call.
                    couponId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponId", "coupon_id", reader)
                }
                2 -> {
                    expiryDatetime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDatetime", "expiry_datetime", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so the error names the first missing key in the order
        // appli_commons, coupon_id, expiry_datetime.
        return GetDistributedCouponsRequest(
            appliCommons = appliCommons ?: throw Util.missingProperty("appliCommons", "appli_commons", reader),
            couponId = couponId ?: throw Util.missingProperty("couponId", "coupon_id", reader),
            expiryDatetime = expiryDatetime ?: throw Util.missingProperty("expiryDatetime", "expiry_datetime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetDistributedCouponsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed regardless of the input order.
        writer.beginObject()
        writer.name("appli_commons")
        appliCommonsAdapter.toJson(writer, value_.appliCommons)
        writer.name("coupon_id")
        intAdapter.toJson(writer, value_.couponId)
        writer.name("expiry_datetime")
        longAdapter.toJson(writer, value_.expiryDatetime)
        writer.endObject()
    }
}

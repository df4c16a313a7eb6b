/*
 * Maps CreateCheckoutDiscountRequest to and from a JSON object whose only known key,
 * coupon_discount, is handled by a CouponDiscount adapter from Moshi. Every other key is skipped
 * on read.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateCheckoutDiscountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCheckoutDiscountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_discount")

    private val couponDiscountAdapter: JsonAdapter<CouponDiscount?> =
        moshi.adapter(CouponDiscount::class.java, emptySet(), "couponDiscount")

    override fun fromJson(reader: JsonReader): CreateCheckoutDiscountRequest {
        var couponDiscount: CouponDiscount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a missing key both end as null; if the key repeats, the
                // last value is kept.
                0 -> couponDiscount = couponDiscountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key needs no default handling, since null is already the declared default.
        return CreateCheckoutDiscountRequest(
            couponDiscount = couponDiscount,
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCheckoutDiscountRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_discount")
        // The name is always emitted; a null discount is kept or dropped according to the writer's
        // serializeNulls setting.
        couponDiscountAdapter.toJson(writer, value.couponDiscount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateCheckoutDiscountRequest)"
}

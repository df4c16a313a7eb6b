/*
 * Converts GetDistributedCoupons200Response to and from JSON with Moshi, using one delegate
 * adapter per property. fromJson walks the object key by key, matching names through the options
 * table, and toJson writes all four keys in a fixed order. The three non-null properties must each
 * be present and non-null. Status is optional: a bit mask records whether it was read, and that
 * decides between the plain constructor and the defaults constructor, which is looked up by
 * reflection once and then cached.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDistributedCoupons200ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDistributedCoupons200Response>() {

    /**
     * Holds the defaults constructor once it has been found. It is volatile so other threads see
     * the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetDistributedCoupons200Response>? = null

    /**
     * Capacity 54 is the exact length of the resulting text: 21 + 32 + 1 characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("GetDistributedCoupons200Response")
        append(')')
    }

    /**
     * selectName returns a key's index in this list (0 to 3), and the when branches in fromJson
     * rely on that index, so the order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("distributed_coupon", "distributed_coupon_items", "shop", "status")

    private val distributedCouponAdapter: JsonAdapter<DistributedCoupon> =
        moshi.adapter(DistributedCoupon::class.java, emptySet(), "distributedCoupon")

    /**
     * Built with a parameterized type so each list element goes through its own item adapter.
     */
    private val listOfDistributedCouponItemAdapter: JsonAdapter<List<DistributedCouponItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DistributedCouponItem::class.java), emptySet(), "distributedCouponItems")

    private val shopForCouponAdapter: JsonAdapter<ShopForCoupon> =
        moshi.adapter(ShopForCoupon::class.java, emptySet(), "shop")

    /**
     * The boxed Int type lets a JSON null read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun fromJson(reader: JsonReader): GetDistributedCoupons200Response {
        var distributedCoupon: DistributedCoupon? = null
        var distributedCouponItems: List<DistributedCouponItem>? = null
        var shop: ShopForCoupon? = null
        var status: Int? = null
        // Bit 3 stays set while "status" was not read, so its default applies.
        var mask0 = -1
        reader.beginObject()
        // A repeated key simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here throws at once, without waiting for the
                    // missing-key check.
                    distributedCoupon = distributedCouponAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributedCoupon", "distributed_coupon", reader)
                }
                1 -> {
                    distributedCouponItems = listOfDistributedCouponItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributedCouponItems", "distributed_coupon_items", reader)
                }
                2 -> {
                    shop = shopForCouponAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shop", "shop", reader)
                }
                3 -> {
                    // Even a JSON null counts as read: the bit is cleared and null is passed on.
                    status = nullableIntAdapter.fromJson(reader)
                    // Example: -1 and ~8 gives -9, the value the check after the loop expects.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when status was read, since every other bit stays set. In that case
        // the plain constructor is enough because no default is needed.
        if (mask0 == (1 shl 3).inv()) {
            return GetDistributedCoupons200Response(
                distributedCoupon = distributedCoupon ?: throw Util.missingProperty("distributedCoupon", "distributed_coupon", reader),
                distributedCouponItems = distributedCouponItems ?: throw Util.missingProperty("distributedCouponItems",
                        "distributed_coupon_items", reader),
                shop = shop ?: throw Util.missingProperty("shop", "shop", reader),
                status = status
            )
        }
        // Uses the synthetic defaults constructor so omitted values get their defaults.
        val localConstructor: Constructor<GetDistributedCoupons200Response> = this.constructorRef
            ?: GetDistributedCoupons200Response::class.java.getDeclaredConstructor(
                DistributedCoupon::class.java,
                List::class.java,
                ShopForCoupon::class.java,
                Int::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the lookup order: the four properties, then the mask, then a null
        // marker. The mask is still -1 here, so its set bit 3 makes Kotlin use the default for
        // status.
        return localConstructor.newInstance(
            distributedCoupon ?: throw Util.missingProperty("distributedCoupon", "distributed_coupon", reader),
            distributedCouponItems ?: throw Util.missingProperty("distributedCouponItems",
                    "distributed_coupon_items", reader),
            shop ?: throw Util.missingProperty("shop", "shop", reader),
            status,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetDistributedCoupons200Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distributed_coupon")
        distributedCouponAdapter.toJson(writer, value_.distributedCoupon)
        writer.name("distributed_coupon_items")
        listOfDistributedCouponItemAdapter.toJson(writer, value_.distributedCouponItems)
        writer.name("shop")
        shopForCouponAdapter.toJson(writer, value_.shop)
        // Status is written every time, even when null; whether a null is then emitted depends on
        // the writer's serializeNulls setting.
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

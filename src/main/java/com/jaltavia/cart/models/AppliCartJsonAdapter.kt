/*
 * Converts an AppliCart to and from a JSON object whose snake_case keys map to its twelve
 * constructor parameters. fromJson reads keys in any order into local variables. It rejects a null
 * or missing value for the four required fields and records in a bitmask which of the eight
 * optional fields appeared. toJson writes all twelve keys in a fixed order. Nested and scalar
 * values go through child adapters taken from the Moshi instance at construction. When an optional
 * key is absent, a reflectively found constructor, cached in constructorRef, lets the class's own
 * defaults fill the gaps.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliCartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliCart>() {
    /**
     * Key order here fixes the index that selectName returns, and the when branches in fromJson
     * match it one for one, so adding or reordering a key means renumbering those branches and,
     * for optional keys, their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id",
            "shop_name", "shop_age_verification", "cart_lines", "id", "shop_url",
            "shop_default_shipping_fee", "membership_point",
            "remain_free_shipping_amount_when_domestic_shipping",
            "minimum_free_shipping_amount_when_domestic_shipping",
            "sub_total_amount_of_item", "is_completed")

    /**
     * Shared by shop_id and shop_name; the null it can still return for a JSON null is rejected by
     * hand in fromJson.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shopId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "shopAgeVerification")

    private val cartLinesAdapter: JsonAdapter<List<AppliCartLine>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppliCartLine::class.java),
            emptySet(), "cartLines")

    /**
     * Same String type as nonNullStringAdapter but used for id and shop_url, where a JSON null is
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Boxed Int type so a JSON null can come back as null; shared by the four optional integer
     * keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "shopDefaultShippingFee")

    private val membershipPointAdapter: JsonAdapter<MembershipPoint?> =
        moshi.adapter(MembershipPoint::class.java, emptySet(), "membershipPoint")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCompleted")

    @Volatile
    private var constructorRef: Constructor<AppliCart>? = null

    /**
     * Each key overwrites its local, so with duplicate keys the last value wins; required keys are
     * checked twice, once for an explicit null inside the loop and once for absence after it.
     */
    override fun fromJson(reader: JsonReader): AppliCart {
        var shopId_: String? = null
        var shopName_: String? = null
        var shopAgeVerification_: Boolean? = null
        var cartLines_: List<AppliCartLine>? = null
        var id_: String? = null
        var shopUrl_: String? = null
        var shopDefaultShippingFee_: Int? = null
        var membershipPoint_: MembershipPoint? = null
        var remainFreeShippingAmountWhenDomesticShipping_: Int? = null
        var minimumFreeShippingAmountWhenDomesticShipping_: Int? = null
        var subTotalAmountOfItem_: Int? = null
        var isCompleted_: Boolean? = null
        // A cleared bit marks an optional parameter that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indices 0 to 3 are required: a JSON null fails right here with unexpectedNull,
                // and these keys never touch a mask bit.
                0 -> {
                    shopId_ = nonNullStringAdapter.fromJson(reader)
                    if (shopId_ == null) {
                        throw Util.unexpectedNull("shopId", "shop_id", reader)
                    }
                }
                1 -> {
                    shopName_ = nonNullStringAdapter.fromJson(reader)
                    if (shopName_ == null) {
                        throw Util.unexpectedNull("shopName", "shop_name", reader)
                    }
                }
                2 -> {
                    shopAgeVerification_ = booleanAdapter.fromJson(reader)
                    if (shopAgeVerification_ == null) {
                        throw Util.unexpectedNull("shopAgeVerification", "shop_age_verification",
                                reader)
                    }
                }
                3 -> {
                    cartLines_ = cartLinesAdapter.fromJson(reader)
                    if (cartLines_ == null) {
                        throw Util.unexpectedNull("cartLines", "cart_lines", reader)
                    }
                }
                // Each optional key clears bit n for constructor parameter n (id is parameter 4,
                // hence 0x10); an explicit JSON null still clears the bit, so null is passed
                // instead of the class default.
                4 -> {
                    id_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    shopUrl_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    shopDefaultShippingFee_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    membershipPoint_ = membershipPointAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    remainFreeShippingAmountWhenDomesticShipping_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    minimumFreeShippingAmountWhenDomesticShipping_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    subTotalAmountOfItem_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isCompleted_ = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xff0.inv() has exactly bits 4 to 11 cleared, meaning every optional key was present, so
        // the plain constructor can take all values as read. Example: JSON with only the required
        // keys and id leaves mask0 = -1 and 0x10.inv(), with bits 5 to 11 still set, so control
        // goes to the else branch.
        if (mask0 == 0xff0.inv()) {
            return AppliCart(
                shopId = shopId_ ?: throw Util.missingProperty("shopId", "shop_id", reader),
                shopName = shopName_ ?: throw Util.missingProperty("shopName", "shop_name", reader),
                shopAgeVerification = shopAgeVerification_ ?: throw
                Util.missingProperty("shopAgeVerification", "shop_age_verification", reader),
                cartLines = cartLines_ ?: throw Util.missingProperty("cartLines", "cart_lines", reader),
                id = id_,
                shopUrl = shopUrl_,
                shopDefaultShippingFee = shopDefaultShippingFee_,
                membershipPoint = membershipPoint_,
                remainFreeShippingAmountWhenDomesticShipping =
                    remainFreeShippingAmountWhenDomesticShipping_,
                minimumFreeShippingAmountWhenDomesticShipping =
                    minimumFreeShippingAmountWhenDomesticShipping_,
                subTotalAmountOfItem = subTotalAmountOfItem_,
                isCompleted = isCompleted_
            )
        } else {
            // The argument types must match AppliCart's Kotlin defaults constructor exactly: the
            // twelve parameter types, then the Int bitmask, then the marker type; any mismatch
            // fails at runtime in getDeclaredConstructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            AppliCart::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, MembershipPoint::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The defaults constructor uses the default for each parameter whose mask bit is still
            // set and the passed value otherwise, so the nulls passed for unread optionals are
            // ignored; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                shopId_ ?: throw Util.missingProperty("shopId", "shop_id", reader),
                shopName_ ?: throw Util.missingProperty("shopName", "shop_name", reader),
                shopAgeVerification_ ?: throw Util.missingProperty("shopAgeVerification", "shop_age_verification", reader),
                cartLines_ ?: throw Util.missingProperty("cartLines", "cart_lines", reader),
                id_,                                // id
                shopUrl_,                           // shopUrl
                shopDefaultShippingFee_,            // shopDefaultShippingFee
                membershipPoint_,                   // membershipPoint
                remainFreeShippingAmountWhenDomesticShipping_, // remainFreeShippingAmountWhenDomesticShipping
                minimumFreeShippingAmountWhenDomesticShipping_, // minimumFreeShippingAmountWhenDomesticShipping
                subTotalAmountOfItem_,              // subTotalAmountOfItem
                isCompleted_,                       // isCompleted
                mask0,                              // mask0
                null                                // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes every key in options order, whichever keys were present when read; null optional
     * values go to the writer as JSON null, which its serializeNulls setting may drop.
     */
    override fun toJson(writer: JsonWriter, value_: AppliCart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_id")
        nonNullStringAdapter.toJson(writer, value_.shopId)
        writer.name("shop_name")
        nonNullStringAdapter.toJson(writer, value_.shopName)
        writer.name("shop_age_verification")
        booleanAdapter.toJson(writer, value_.shopAgeVerification)
        writer.name("cart_lines")
        cartLinesAdapter.toJson(writer, value_.cartLines)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("shop_url")
        nullableStringAdapter.toJson(writer, value_.shopUrl)
        writer.name("shop_default_shipping_fee")
        nullableIntAdapter.toJson(writer, value_.shopDefaultShippingFee)
        writer.name("membership_point")
        membershipPointAdapter.toJson(writer, value_.membershipPoint)
        writer.name("remain_free_shipping_amount_when_domestic_shipping")
        nullableIntAdapter.toJson(writer, value_.remainFreeShippingAmountWhenDomesticShipping)
        writer.name("minimum_free_shipping_amount_when_domestic_shipping")
        nullableIntAdapter.toJson(writer, value_.minimumFreeShippingAmountWhenDomesticShipping)
        writer.name("sub_total_amount_of_item")
        nullableIntAdapter.toJson(writer, value_.subTotalAmountOfItem)
        writer.name("is_completed")
        nullableBooleanAdapter.toJson(writer, value_.isCompleted)
        writer.endObject()
    }

    /**
     * Names this adapter and its target type in string form.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AppliCart" + ")"
    }
}

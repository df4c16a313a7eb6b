/*
 * Converts between JSON objects and Checkout values using Moshi, with one child adapter per field
 * type built once from the Moshi instance passed in. fromJson reads keys in any order into thirty
 * nullable locals and clears one bit of mask0 for each key it finds. It then calls Checkout's
 * primary constructor when every key was present, or otherwise a constructor looked up by
 * reflection that receives the mask. That constructor is cached in constructorRef and shared
 * across calls. toJson writes the same thirty keys in a fixed order, so names, option indices,
 * mask bits and constructor parameter order all have to stay aligned.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<Checkout>() {
    /**
     * selectName returns a position in this list, so the order here fixes both the when branch and
     * the mask bit for each key: "id" is index 0 and bit 0x1, and "is_completed" is index 29 and
     * bit 0x20000000. Reordering or inserting a name means renumbering the branches and bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cart_id", "mail_address", "total_amount",
            "sub_total_amount_of_item", "sub_total_amount_of_shipping", "sub_total_amount_of_discount",
            "sub_total_amounts", "have_free_shipping_when_domestic_shipping",
            "applied_free_shipping_when_domestic_shipping", "remain_free_shipping_amount_when_domestic_shipping",
            "minimum_free_shipping_amount_when_domestic_shipping", "requires_shipping", "requires_takeout_time",
            "accept_delivery_date_requirement", "accept_international_address", "can_complete", "lines",
            "coupon_discount", "billing_address", "shipping_address", "shipping_methods", "shipping_lines",
            "shippable_prefectures", "delivery_date_requirement", "annotate", "takeout_reservation_time",
            "membership_point", "selected_membership_rewards", "is_completed")

    /**
     * One String adapter serves id, cart_id and mail_address; the last argument is only the
     * property name Moshi reports when it cannot build the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all six Int fields, despite carrying only the name of the first one; it uses the
     * boxed Integer type so that it matches the nullable Int locals.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalAmount")

    private val subTotalAmountsAdapter: JsonAdapter<List<SubTotalAmount>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, SubTotalAmount::class.java), emptySet(), "subTotalAmounts")

    /**
     * Shared by all eight Boolean fields, using the boxed type for the same reason as intAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "haveFreeShippingWhenDomesticShipping")

    private val linesAdapter: JsonAdapter<List<CheckoutLine>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckoutLine::class.java), emptySet(), "lines")

    private val couponDiscountAdapter: JsonAdapter<CouponDiscount> = moshi.adapter(CouponDiscount::class.java, emptySet(), "couponDiscount")

    private val billingAddressAdapter: JsonAdapter<BillingAddress> = moshi.adapter(BillingAddress::class.java, emptySet(), "billingAddress")

    private val shippingAddressAdapter: JsonAdapter<ShippingAddress> = moshi.adapter(ShippingAddress::class.java, emptySet(), "shippingAddress")

    private val shippingMethodsAdapter: JsonAdapter<List<ShippingMethod>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ShippingMethod::class.java), emptySet(), "shippingMethods")

    private val shippingLinesAdapter: JsonAdapter<List<ShippingLine>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ShippingLine::class.java), emptySet(), "shippingLines")

    /**
     * The element type is the boxed Integer because a List can only hold object types.
     */
    private val shippablePrefecturesAdapter: JsonAdapter<List<Int>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "shippablePrefectures")

    private val deliveryDateRequirementAdapter: JsonAdapter<DeliveryDateRequirement> = moshi.adapter(DeliveryDateRequirement::class.java, emptySet(), "deliveryDateRequirement")

    private val annotateAdapter: JsonAdapter<Annotate> = moshi.adapter(Annotate::class.java, emptySet(), "annotate")

    private val takeoutReservationTimeAdapter: JsonAdapter<TakeoutReservationTimeRequirement> = moshi.adapter(TakeoutReservationTimeRequirement::class.java, emptySet(), "takeoutReservationTime")

    private val membershipPointAdapter: JsonAdapter<MembershipPoint> = moshi.adapter(MembershipPoint::class.java, emptySet(), "membershipPoint")

    private val selectedMembershipRewardsAdapter: JsonAdapter<List<MembershipReward>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, MembershipReward::class.java), emptySet(), "selectedMembershipRewards")


    /**
     * Caches the reflective constructor; it starts as null and is filled on the first decode that
     * lacks at least one key. Two threads may both look it up at the same time, and either result
     * is simply stored.
     */
    @Volatile
    private var constructorRef: Constructor<Checkout>? = null

    /**
     * Returns a Checkout built from the object at the reader's current position. The mask records
     * which keys appeared, so a key that is present with a null value still counts as given, while
     * an absent key leaves its bit set.
     */
    override fun fromJson(reader: JsonReader): Checkout {
        var checkoutId: String? = null
        var cartId: String? = null
        var mailAddress: String? = null
        var totalAmount: Int? = null
        var subTotalAmountOfItem: Int? = null
        var subTotalAmountOfShipping: Int? = null
        var subTotalAmountOfDiscount: Int? = null
        var subTotalAmounts: List<SubTotalAmount>? = null
        var haveFreeShippingWhenDomesticShipping: Boolean? = null
        var appliedFreeShippingWhenDomesticShipping: Boolean? = null
        var remainFreeShippingAmountWhenDomesticShipping: Int? = null
        var minimumFreeShippingAmountWhenDomesticShipping: Int? = null
        var requiresShipping: Boolean? = null
        var requiresTakeoutTime: Boolean? = null
        var acceptDeliveryDateRequirement: Boolean? = null
        var acceptInternationalAddress: Boolean? = null
        var canComplete: Boolean? = null
        var lines: List<CheckoutLine>? = null
        var couponDiscount: CouponDiscount? = null
        var billingAddress: BillingAddress? = null
        var shippingAddress: ShippingAddress? = null
        var shippingMethods: List<ShippingMethod>? = null
        var shippingLines: List<ShippingLine>? = null
        var shippablePrefectures: List<Int>? = null
        var deliveryDateRequirement: DeliveryDateRequirement? = null
        var annotate: Annotate? = null
        var takeoutReservationTime: TakeoutReservationTimeRequirement? = null
        var membershipPoint: MembershipPoint? = null
        var selectedMembershipRewards: List<MembershipReward>? = null
        var isCompleted: Boolean? = null

        // Starts with all 32 bits set; each key found clears its own bit, and bits 30 and 31 are
        // never cleared because there are only thirty keys.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched against the prebuilt options rather than compared as strings; if a
            // key appears twice, the later value replaces the earlier one and its bit stays
            // cleared.
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so that the next hasNext sees the following key.
                    reader.skipValue()
                }
                0 -> {
                    checkoutId = stringAdapter.fromJson(reader)
                    // Clears bit 0. For an object holding only "id" and "total_amount", mask0 goes
                    // from -1 to 0xFFFFFFFE and then, at index 3, to 0xFFFFFFF6.
                    mask0 = mask0 and 0x1u.inv().toInt()
                }
                1 -> {

                    cartId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2u.inv().toInt()
                }
                2 -> {

                    mailAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4u.inv().toInt()
                }
                3 -> {

                    totalAmount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8u.inv().toInt()
                }
                4 -> {

                    subTotalAmountOfItem = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10u.inv().toInt()
                }
                5 -> {

                    subTotalAmountOfShipping = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20u.inv().toInt()
                }
                6 -> {

                    subTotalAmountOfDiscount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40u.inv().toInt()
                }
                7 -> {

                    subTotalAmounts = subTotalAmountsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80u.inv().toInt()
                }
                8 -> {

                    haveFreeShippingWhenDomesticShipping = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100u.inv().toInt()
                }
                9 -> {

                    appliedFreeShippingWhenDomesticShipping = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200u.inv().toInt()
                }
                10 -> {

                    remainFreeShippingAmountWhenDomesticShipping = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400u.inv().toInt()
                }
                11 -> {

                    minimumFreeShippingAmountWhenDomesticShipping = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800u.inv().toInt()
                }
                12 -> {

                    requiresShipping = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000u.inv().toInt()
                }
                13 -> {

                    requiresTakeoutTime = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000u.inv().toInt()
                }
                14 -> {

                    acceptDeliveryDateRequirement = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000u.inv().toInt()
                }
                15 -> {

                    acceptInternationalAddress = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000u.inv().toInt()
                }
                16 -> {

                    canComplete = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000u.inv().toInt()
                }
                17 -> {

                    lines = linesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000u.inv().toInt()
                }
                18 -> {

                    couponDiscount = couponDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000u.inv().toInt()
                }
                19 -> {

                    billingAddress = billingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000u.inv().toInt()
                }
                20 -> {

                    shippingAddress = shippingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000u.inv().toInt()
                }
                21 -> {

                    shippingMethods = shippingMethodsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000u.inv().toInt()
                }
                22 -> {

                    shippingLines = shippingLinesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000u.inv().toInt()
                }

                23 -> {

                    shippablePrefectures = shippablePrefecturesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000u.inv().toInt()
                }

                24 -> {

                    deliveryDateRequirement = deliveryDateRequirementAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000u.inv().toInt()
                }
                25 -> {

                    annotate = annotateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000u.inv().toInt()
                }
                26 -> {
                    takeoutReservationTime = takeoutReservationTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000u.inv().toInt()
                }
                27 -> {
                    membershipPoint = membershipPointAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000u.inv().toInt()
                }
                28 -> {
                    selectedMembershipRewards = selectedMembershipRewardsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000u.inv().toInt()
                }
                29 -> {

                    isCompleted = booleanAdapter.fromJson(reader)
                    // Bit 29 is the highest used, which leaves bits 30 and 31 set in every
                    // outcome.
                    mask0 = mask0 and 0x20000000u.inv().toInt()
                }
            }
        }
        // Must run after the loop so that the reader is positioned past the closing brace for
        // whatever reads next.
        reader.endObject()

        // 0xC0000000 (as an Int, -1073741824) means bits 0 to 29 were all cleared, so every key
        // was present and the direct constructor call needs no defaults. In the earlier example,
        // 0xFFFFFFF6 fails this test and takes the reflective path.
        if (mask0 == 0xc0000000u.toInt()) {
            return Checkout(checkoutId, cartId, mailAddress, totalAmount, subTotalAmountOfItem,
                    subTotalAmountOfShipping, subTotalAmountOfDiscount, subTotalAmounts, haveFreeShippingWhenDomesticShipping,
                    appliedFreeShippingWhenDomesticShipping, remainFreeShippingAmountWhenDomesticShipping,
                    minimumFreeShippingAmountWhenDomesticShipping, requiresShipping, requiresTakeoutTime,
                    acceptDeliveryDateRequirement, acceptInternationalAddress, canComplete, lines, couponDiscount,
                    billingAddress, shippingAddress, shippingMethods, shippingLines, shippablePrefectures,
                    deliveryDateRequirement, annotate, takeoutReservationTime, membershipPoint, selectedMembershipRewards, isCompleted
            )
        } else {
            // Copies the volatile field into a local so that the null check and the later use see
            // the same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Thirty field types in constructor order, followed by an Int for the mask and the
                // marker class. The list element types are erased to List, so every list field
                // appears only as List::class.java here.
                val paramTypes: Array<Class<*>> = arrayOf(String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        List::class.java, CouponDiscount::class.java, BillingAddress::class.java,
                        ShippingAddress::class.java, List::class.java, List::class.java, List::class.java,
                        DeliveryDateRequirement::class.java, Annotate::class.java,
                        TakeoutReservationTimeRequirement::class.java, MembershipPoint::class.java,
                        List::class.java, Boolean::class.javaObjectType,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                // Throws NoSuchMethodException if the declared parameters of Checkout differ from
                // paramTypes in count, order or type.
                localConstructor = Checkout::class.java.getDeclaredConstructor(
                        *paramTypes)
                constructorRef = localConstructor
            }
            // The remaining set bits tell the constructor which parameters to replace with their
            // defaults; in the example, every bit except 0 and 3 is set.
            val mask0Int = mask0
            // The arguments follow the same order as paramTypes, and the final null fills the
            // marker parameter.
            val result = localConstructor.newInstance(checkoutId, cartId, mailAddress, totalAmount, subTotalAmountOfItem,
                    subTotalAmountOfShipping, subTotalAmountOfDiscount, subTotalAmounts,
                    haveFreeShippingWhenDomesticShipping, appliedFreeShippingWhenDomesticShipping,
                    remainFreeShippingAmountWhenDomesticShipping, minimumFreeShippingAmountWhenDomesticShipping,
                    requiresShipping, requiresTakeoutTime, acceptDeliveryDateRequirement,
                    acceptInternationalAddress, canComplete, lines, couponDiscount, billingAddress,
                    shippingAddress, shippingMethods, shippingLines,
                    shippablePrefectures, deliveryDateRequirement, annotate, takeoutReservationTime, membershipPoint,
                    selectedMembershipRewards, isCompleted, mask0Int, null)
            // Returns the newly built Checkout.
            return result
        }
    }

    /**
     * Writes all thirty keys for a non-null Checkout; a null value throws NullPointerException
     * unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Checkout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key written here has to match the string at the same position in options so that
        // the output can be read back by fromJson.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("cart_id")
        stringAdapter.toJson(writer, value.cartId)

        writer.name("mail_address")
        stringAdapter.toJson(writer, value.mailAddress)

        writer.name("total_amount")
        intAdapter.toJson(writer, value.totalAmount)

        writer.name("sub_total_amount_of_item")
        intAdapter.toJson(writer, value.subTotalAmountOfItem)

        writer.name("sub_total_amount_of_shipping")
        intAdapter.toJson(writer, value.subTotalAmountOfShipping)

        writer.name("sub_total_amount_of_discount")
        intAdapter.toJson(writer, value.subTotalAmountOfDiscount)

        writer.name("sub_total_amounts")
        subTotalAmountsAdapter.toJson(writer, value.subTotalAmounts)

        writer.name("have_free_shipping_when_domestic_shipping")
        booleanAdapter.toJson(writer, value.haveFreeShippingWhenDomesticShipping)

        writer.name("applied_free_shipping_when_domestic_shipping")
        booleanAdapter.toJson(writer, value.appliedFreeShippingWhenDomesticShipping)

        writer.name("remain_free_shipping_amount_when_domestic_shipping")
        intAdapter.toJson(writer, value.remainFreeShippingAmountWhenDomesticShipping)

        writer.name("minimum_free_shipping_amount_when_domestic_shipping")
        intAdapter.toJson(writer, value.minimumFreeShippingAmountWhenDomesticShipping)

        writer.name("requires_shipping")
        booleanAdapter.toJson(writer, value.requiresShipping)

        writer.name("requires_takeout_time")
        booleanAdapter.toJson(writer, value.requiresTakeoutTime)

        writer.name("accept_delivery_date_requirement")
        booleanAdapter.toJson(writer, value.acceptDeliveryDateRequirement)

        writer.name("accept_international_address")
        booleanAdapter.toJson(writer, value.acceptInternationalAddress)

        writer.name("can_complete")
        booleanAdapter.toJson(writer, value.canComplete)

        writer.name("lines")
        linesAdapter.toJson(writer, value.lines)

        writer.name("coupon_discount")
        couponDiscountAdapter.toJson(writer, value.couponDiscount)

        writer.name("billing_address")
        billingAddressAdapter.toJson(writer, value.billingAddress)

        writer.name("shipping_address")
        shippingAddressAdapter.toJson(writer, value.shippingAddress)

        writer.name("shipping_methods")
        shippingMethodsAdapter.toJson(writer, value.shippingMethods)

        writer.name("shipping_lines")
        shippingLinesAdapter.toJson(writer, value.shippingLines)

        writer.name("shippable_prefectures")
        shippablePrefecturesAdapter.toJson(writer, value.shippablePrefectures)

        writer.name("delivery_date_requirement")
        deliveryDateRequirementAdapter.toJson(writer, value.deliveryDateRequirement)

        writer.name("annotate")
        annotateAdapter.toJson(writer, value.annotate)

        writer.name("takeout_reservation_time")
        takeoutReservationTimeAdapter.toJson(writer, value.takeoutReservationTime)

        writer.name("membership_point")
        membershipPointAdapter.toJson(writer, value.membershipPoint)

        writer.name("selected_membership_rewards")
        selectedMembershipRewardsAdapter.toJson(writer, value.selectedMembershipRewards)

        writer.name("is_completed")
        // Is written last, matching index 29 in options.
        booleanAdapter.toJson(writer, value.isCompleted)

        // Closes the object opened at the start of toJson.
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(Checkout)", which is useful when logging which adapter Moshi
     * selected.
     */
    override fun toString(): String {
        return moshi_adapter_string()
    }

    private fun moshi_adapter_string(): String {
        // The capacity of 30 matches the result exactly: 21 characters for
        // "GeneratedJsonAdapter(", 8 for "Checkout" and 1 for ")".
        return StringBuilder(30).run {

            append("GeneratedJsonAdapter(")
                    .append("Checkout")
                    .append(')')

            toString()
        }
    }
}

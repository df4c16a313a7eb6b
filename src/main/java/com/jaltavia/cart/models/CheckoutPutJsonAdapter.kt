/*
 * Converts CheckoutPut objects to and from JSON objects with snake_case keys, handing each value
 * to a Moshi adapter fetched once in the constructor. Reading matches each name against the
 * options table, stores the decoded value in a local and clears the bit for that index in a 32-bit
 * mask. After the object closes, the mask decides between calling the primary constructor directly
 * and calling a reflective default-argument constructor, so absent keys get their declared
 * defaults. Writing emits every key in one fixed order. The reflective constructor is looked up on
 * first need and cached in a field shared by all calls on the instance.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct value type, so several properties share stringAdapter,
 * intAdapter and nullableBooleanAdapter. The Moshi instance passed in must be able to supply every
 * nested model type, because every lookup happens here during construction and not on first read.
 */
class CheckoutPutJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPut>() {
    /**
     * A name's position in this list is both the value selectName returns and its bit index in
     * mask0: "id" is 0 and bit 0, "currency" is 31 and bit 31. Inserting or reordering a name
     * shifts every later index, so the when branches, the bit shifts and the constructor argument
     * order all move with it. The 32 names use every bit of an Int.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "cart_id",
            "mail_address",
            "total_amount",
            "sub_total_amount_of_item",
            "sub_total_amount_of_shipping",
            "sub_total_amount_of_discount",
            "sub_total_amounts",
            "have_free_shipping_when_domestic_shipping",
            "applied_free_shipping_when_domestic_shipping",
            "remain_free_shipping_amount_when_domestic_shipping",
            "minimum_free_shipping_amount_when_domestic_shipping",
            "requires_shipping",
            "requires_takeout_time",
            "accept_delivery_date_requirement",
            "accept_international_address",
            "can_complete",
            "lines",
            "coupon_discount",
            "billing_address",
            "shipping_address",
            "shipping_methods",
            "shipping_lines",
            "shippable_prefectures",
            "delivery_date_requirement",
            "annotate",
            "takeout_reservation_time",
            "membership_point",
            "selected_membership_rewards",
            "is_completed",
            "language",
            "currency")

    /**
     * The third argument is only the property name Moshi reports if this lookup fails. The same
     * adapter instance then serves id, cart_id, mail_address, language and currency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Looked up with the boxed Integer class to match the nullable Int properties. It is shared by
     * total_amount, the three sub_total_amount_of_* keys and the two free-shipping amount keys.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalAmount")

    /**
     * Types.newParameterizedType builds the full type List<SubTotalAmount>, so Moshi picks an
     * element adapter for SubTotalAmount rather than treating the list as raw.
     */
    private val listOfSubTotalAmountAdapter: JsonAdapter<List<SubTotalAmount>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubTotalAmount::class.java),
                    emptySet(), "subTotalAmounts")


    /**
     * Boxed Boolean adapter shared by all eight Boolean properties, from
     * have_free_shipping_when_domestic_shipping through is_completed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType,
                    emptySet(), "haveFreeShippingWhenDomesticShipping")

    /**
     * Line items are decoded element by element through whatever adapter the Moshi instance
     * supplies for CheckoutLine.
     */
    private val listOfCheckoutLineAdapter: JsonAdapter<List<CheckoutLine>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutLine::class.java),
                    emptySet(), "lines")



    /**
     * Each single-object adapter, like this one and those that follow, decodes the nested JSON
     * object under one key into its model type.
     */
    private val couponDiscountAdapter: JsonAdapter<CouponDiscount?> =
            moshi.adapter(CouponDiscount::class.java,
                    emptySet(), "couponDiscount")

    private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> =
            moshi.adapter(BillingAddress::class.java,
                    emptySet(), "billingAddress")

    private val nullableShippingAddressAdapter: JsonAdapter<ShippingAddress?> =
            moshi.adapter(ShippingAddress::class.java,
                    emptySet(), "shippingAddress")

    /**
     * Used for shipping_methods. The separate ShippingLine adapter below handles shipping_lines,
     * so the two similar keys never share a decoder.
     */
    private val listOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShippingMethod::class.java),
                    emptySet(), "shippingMethods")

    private val listOfShippingLineAdapter: JsonAdapter<List<ShippingLine>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShippingLine::class.java),
                    emptySet(), "shippingLines")

    /**
     * The element type is the boxed Integer class because a Java parameterized type cannot hold a
     * primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "shippablePrefectures")

    private val nullableDeliveryDateRequirement: JsonAdapter<DeliveryDateRequirement?> =
            moshi.adapter(DeliveryDateRequirement::class.java,
                    emptySet(), "deliveryDateRequirement")

    private val nullableAnnotate: JsonAdapter<Annotate?> =
            moshi.adapter(Annotate::class.java,
                    emptySet(), "annotate")


    /**
     * Reads the nested object under takeout_reservation_time as a
     * TakeoutReservationTimeRequirement.
     */
    private val takeoutReservationTimeAdapter: JsonAdapter<TakeoutReservationTimeRequirement?> =
            moshi.adapter(TakeoutReservationTimeRequirement::class.java,
                    emptySet(), "takeoutReservationTime")

    private val nullableMembershipPointAdapter: JsonAdapter<MembershipPoint?> =
            moshi.adapter(MembershipPoint::class.java,
                    emptySet(), "membershipPoint")


    /**
     * Used only for the selected_membership_rewards key. Each element becomes a MembershipReward.
     */
    private val selectedMembershipRewardAdapter: JsonAdapter<List<MembershipReward>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MembershipReward::class.java),
                    emptySet(), "selectedMembershipRewards")

    @Volatile
    private var constructorRef: Constructor<CheckoutPut>? = null

    /**
     * Reads one JSON object and builds a CheckoutPut. Every local starts as null. A key that
     * appears clears its bit even when its adapter returns null, so that null is passed through as
     * given and the property's default is not used.
     */
    override fun fromJson(reader: JsonReader): CheckoutPut {
        // checkoutId carries the "id" key. Every other local matches its property name.
        var checkoutId: String? = null
        var cartId: String? = null
        var mailAddress: String? = null
        // Amounts live in boxed Int? locals, so null covers both an absent key and a decoded null.
        // Only the mask tells those two cases apart.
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
        var language: String? = null
        var currency: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        // JsonReader throws here if the next token is not the start of an object, so arrays or
        // bare values are rejected before any field is read.
        reader.beginObject()
        // Names are handled in whatever order the JSON gives them. A repeated key is decoded again
        // and overwrites the earlier value, and its bit simply stays cleared.
        while (reader.hasNext()) {
            // selectName compares the next name with the prepared options and returns its index,
            // or -1 when it matches none.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed as name then value, which leaves the reader at
                    // the next name. skipValue skips a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // Every branch follows one pattern: decode with the delegate adapter, then clear
                // bit n, where n is the option index. Reading "cart_id" (index 1) first turns
                // mask0 from -1 into -3, binary ...11111101.
                0 -> {
                    checkoutId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    cartId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    mailAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    totalAmount = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    subTotalAmountOfItem = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    subTotalAmountOfShipping = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    subTotalAmountOfDiscount = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                // The list value comes through whole. An empty JSON array and a missing key are
                // distinguished only by bit 7.
                7 -> {
                    subTotalAmounts = listOfSubTotalAmountAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    haveFreeShippingWhenDomesticShipping = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    appliedFreeShippingWhenDomesticShipping = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    remainFreeShippingAmountWhenDomesticShipping = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    minimumFreeShippingAmountWhenDomesticShipping = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    requiresShipping = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    requiresTakeoutTime = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    acceptDeliveryDateRequirement = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    acceptInternationalAddress = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    canComplete = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                // Clearing bit 17 means a present "lines": null is passed as null instead of the
                // property default.
                17 -> {
                    lines = listOfCheckoutLineAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    couponDiscount = couponDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    billingAddress = nullableBillingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    shippingAddress = nullableShippingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    shippingMethods = listOfShippingMethodAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    shippingLines = listOfShippingLineAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                // Prefecture codes arrive as integers and are kept in the order the JSON lists
                // them.
                23 -> {
                    shippablePrefectures = listOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    deliveryDateRequirement = nullableDeliveryDateRequirement.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    annotate = nullableAnnotate.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    takeoutReservationTime = takeoutReservationTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    membershipPoint = nullableMembershipPointAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    selectedMembershipRewards = selectedMembershipRewardAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    isCompleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    language = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    currency = stringAdapter.fromJson(reader)
                    // 1 shl 31 is the sign bit, Int.MIN_VALUE, so clearing it makes mask0
                    // non-negative. If this is the last bit cleared, mask0 reaches exactly 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
            }
        }
        // endObject requires the closing brace next. Every name has already been consumed by the
        // loop.
        reader.endObject()
        // Zero means all 32 bits were cleared, so every key appeared and the primary constructor
        // runs without reflection. If only "currency" is missing, mask0 stays Int.MIN_VALUE, this
        // test fails and control falls through to the reflective path.
        if (mask0 == 0) {
            // Named arguments bind each local to its property, so this call does not depend on
            // parameter order, unlike the reflective call below.
            return CheckoutPut(
                    id = checkoutId,
                    cartId = cartId,
                    mailAddress = mailAddress,
                    totalAmount = totalAmount,
                    subTotalAmountOfItem = subTotalAmountOfItem,
                    subTotalAmountOfShipping = subTotalAmountOfShipping,
                    subTotalAmountOfDiscount = subTotalAmountOfDiscount,
                    subTotalAmounts = subTotalAmounts,
                    haveFreeShippingWhenDomesticShipping = haveFreeShippingWhenDomesticShipping,
                    appliedFreeShippingWhenDomesticShipping =  appliedFreeShippingWhenDomesticShipping,
                    remainFreeShippingAmountWhenDomesticShipping = remainFreeShippingAmountWhenDomesticShipping,
                    minimumFreeShippingAmountWhenDomesticShipping = minimumFreeShippingAmountWhenDomesticShipping,
                    requiresShipping = requiresShipping,
                    requiresTakeoutTime = requiresTakeoutTime,
                    acceptDeliveryDateRequirement = acceptDeliveryDateRequirement,
                    acceptInternationalAddress = acceptInternationalAddress,
                    canComplete = canComplete,
                    lines = lines,
                    couponDiscount = couponDiscount,
                    billingAddress = billingAddress,
                    shippingAddress = shippingAddress,
                    shippingMethods = shippingMethods,
                    shippingLines = shippingLines,
                    shippablePrefectures = shippablePrefectures,
                    deliveryDateRequirement = deliveryDateRequirement,
                    annotate = annotate,
                    takeoutReservationTime = takeoutReservationTime,
                    membershipPoint = membershipPoint,
                    selectedMembershipRewards = selectedMembershipRewards,
                    isCompleted = isCompleted,
                    language = language,
                    currency = currency
            )
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<CheckoutPut> = this.constructorRef
                ?: CheckoutPut::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        CouponDiscount::class.java,
                        BillingAddress::class.java,
                        ShippingAddress::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        DeliveryDateRequirement::class.java,
                        Annotate::class.java,
                        TakeoutReservationTimeRequirement::class.java,
                        MembershipPoint::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments must follow the declared parameter order exactly: the 32 property values, then
        // mask0, whose set bits mark the parameters that take their defaults, then null for the
        // DefaultConstructorMarker slot. The lookup above lists boxed Int and Boolean classes and
        // raw List for each list, matching that constructor's erased signature. Any exception
        // thrown by the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                checkoutId,
                cartId,
                mailAddress,
                totalAmount,
                subTotalAmountOfItem,
                subTotalAmountOfShipping,
                subTotalAmountOfDiscount,
                subTotalAmounts,
                haveFreeShippingWhenDomesticShipping,
                appliedFreeShippingWhenDomesticShipping,
                remainFreeShippingAmountWhenDomesticShipping,
                minimumFreeShippingAmountWhenDomesticShipping,
                requiresShipping,
                requiresTakeoutTime,
                acceptDeliveryDateRequirement,
                acceptInternationalAddress,
                canComplete,
                lines,
                couponDiscount,
                billingAddress,
                shippingAddress,
                shippingMethods,
                shippingLines,
                shippablePrefectures,
                deliveryDateRequirement,
                annotate,
                takeoutReservationTime,
                membershipPoint,
                selectedMembershipRewards,
                isCompleted,
                language,
                currency,
                mask0,
                null
        )
    }

    /**
     * Writes one JSON object with all 32 keys, passing each property, null or not, to its delegate
     * adapter. These key strings must stay identical to the options table, or a written object
     * would not read back into the same fields.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutPut?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // JsonWriter needs exactly one value after each name, so every name call below is paired
        // with one adapter write.
        writer.beginObject()
        // The keys go out in options order, from id to currency. fromJson matches by name, so this
        // order does not affect reading back.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("cart_id")
        stringAdapter.toJson(writer, value_.cartId)

        writer.name("mail_address")
        stringAdapter.toJson(writer, value_.mailAddress)

        writer.name("total_amount")
        intAdapter.toJson(writer, value_.totalAmount)

        writer.name("sub_total_amount_of_item")
        intAdapter.toJson(writer, value_.subTotalAmountOfItem)

        writer.name("sub_total_amount_of_shipping")
        intAdapter.toJson(writer, value_.subTotalAmountOfShipping)

        writer.name("sub_total_amount_of_discount")
        intAdapter.toJson(writer, value_.subTotalAmountOfDiscount)

        writer.name("sub_total_amounts")
        // The whole list, or null, goes to the list adapter, which writes the JSON array itself.
        listOfSubTotalAmountAdapter.toJson(writer, value_.subTotalAmounts)

        writer.name("have_free_shipping_when_domestic_shipping")
        nullableBooleanAdapter.toJson(writer, value_.haveFreeShippingWhenDomesticShipping)

        writer.name("applied_free_shipping_when_domestic_shipping")
        nullableBooleanAdapter.toJson(writer, value_.appliedFreeShippingWhenDomesticShipping)

        writer.name("remain_free_shipping_amount_when_domestic_shipping")
        intAdapter.toJson(writer, value_.remainFreeShippingAmountWhenDomesticShipping)

        writer.name("minimum_free_shipping_amount_when_domestic_shipping")
        intAdapter.toJson(writer, value_.minimumFreeShippingAmountWhenDomesticShipping)

        writer.name("requires_shipping")
        nullableBooleanAdapter.toJson(writer, value_.requiresShipping)

        writer.name("requires_takeout_time")
        nullableBooleanAdapter.toJson(writer, value_.requiresTakeoutTime)

        writer.name("accept_delivery_date_requirement")
        nullableBooleanAdapter.toJson(writer, value_.acceptDeliveryDateRequirement)

        writer.name("accept_international_address")
        nullableBooleanAdapter.toJson(writer, value_.acceptInternationalAddress)

        writer.name("can_complete")
        nullableBooleanAdapter.toJson(writer, value_.canComplete)

        writer.name("lines")
        listOfCheckoutLineAdapter.toJson(writer, value_.lines)

        writer.name("coupon_discount")
        // The coupon discount is written as a nested object by its own adapter, in the same slot
        // it is read from.
        couponDiscountAdapter.toJson(writer, value_.couponDiscount)

        writer.name("billing_address")
        nullableBillingAddressAdapter.toJson(writer, value_.billingAddress)

        writer.name("shipping_address")
        nullableShippingAddressAdapter.toJson(writer, value_.shippingAddress)

        writer.name("shipping_methods")
        listOfShippingMethodAdapter.toJson(writer, value_.shippingMethods)

        writer.name("shipping_lines")
        listOfShippingLineAdapter.toJson(writer, value_.shippingLines)

        writer.name("shippable_prefectures")
        listOfIntAdapter.toJson(writer, value_.shippablePrefectures)

        writer.name("delivery_date_requirement")
        nullableDeliveryDateRequirement.toJson(writer, value_.deliveryDateRequirement)

        writer.name("annotate")
        nullableAnnotate.toJson(writer, value_.annotate)

        writer.name("takeout_reservation_time")
        takeoutReservationTimeAdapter.toJson(writer, value_.takeoutReservationTime)

        writer.name("membership_point")
        nullableMembershipPointAdapter.toJson(writer, value_.membershipPoint)

        writer.name("selected_membership_rewards")
        selectedMembershipRewardAdapter.toJson(writer, value_.selectedMembershipRewards)

        writer.name("is_completed")
        nullableBooleanAdapter.toJson(writer, value_.isCompleted)

        writer.name("language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)

        // Closes the object opened above. A failure in any delegate write leaves the writer
        // mid-object.
        writer.endObject()
    }

    override fun toString(): String {
        // The template embeds a constant, so the result is always the fixed string
        // GeneratedJsonAdapter(CheckoutPut).
        return "GeneratedJsonAdapter(${"CheckoutPut"})"
    }
}

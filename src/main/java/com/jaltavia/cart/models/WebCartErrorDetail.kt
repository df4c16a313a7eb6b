/*
 * Describes the detail object of a cart error response as a Moshi-mapped data class. It has nine
 * optional properties, and two of them are typed by the nested enums below. Each property is bound
 * to a snake_case JSON key by @Json and defaults to null, so a payload may omit any key and still
 * produce an instance. WebCartErrorDetailJsonAdapter reads and writes this shape, and
 * WebCartErrorJsonAdapter nests it under the key "detail".
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look for an adapter class named after this type, here
 * WebCartErrorDetailJsonAdapter. The null defaults are what that adapter's defaults-constructor
 * path supplies for keys missing from the JSON. All properties are vals, and data class equality
 * compares all nine, the list by content.
 */
@JsonClass(generateAdapter = true)
data class WebCartErrorDetail(
    @Json(name = "type") val type: DetailType? = null,
    @Json(name = "conflict_id") val conflictId: ConflictType? = null,
    @Json(name = "item_title") val itemTitle: String? = null,
    @Json(name = "variation_name") val variationName: String? = null,
    @Json(name = "cart_id") val cartId: String? = null,
    @Json(name = "cart_line_id") val cartLineId: String? = null,
    @Json(name = "checkout_line_id") val checkoutLineId: String? = null,
    @Json(name = "unique_key") val uniqueKey: String? = null,
    @Json(name = "limited_payments") val limitedPayments: List<String>? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class ConflictType(val value: String) {
        @Json(name = "item_variation_changed") ITEM_VARIATION_CHANGED("item_variation_changed"),
        @Json(name = "unavailable_item") UNAVAILABLE_ITEM("unavailable_item"),
        @Json(name = "violate_community_constrain") VIOLATE_COMMUNITY_CONSTRAIN("violate_community_constrain"),
        @Json(name = "lack_purchasable_quantity") LACK_PURCHASABLE_QUANTITY("lack_purchasable_quantity"),
        @Json(name = "out_of_stock") OUT_OF_STOCK("out_of_stock"),
        @Json(name = "line_item_price_changed") LINE_ITEM_PRICE_CHANGED("line_item_price_changed"),
        @Json(name = "pre_order_constrain_changed") PRE_ORDER_CONSTRAIN_CHANGED("pre_order_constrain_changed"),
        @Json(name = "require_item_option") REQUIRE_ITEM_OPTION("require_item_option"),
        @Json(name = "unavailable_item_option") UNAVAILABLE_ITEM_OPTION("unavailable_item_option"),
        @Json(name = "item_option_setting_changed") ITEM_OPTION_SETTING_CHANGED("item_option_setting_changed"),
        @Json(name = "inacceptable_international_address") INACCEPTABLE_INTERNATIONAL_ADDRESS("inacceptable_international_address"),
        @Json(name = "inacceptable_delivery_date") INACCEPTABLE_DELIVERY_DATE("inacceptable_delivery_date"),
        @Json(name = "inacceptable_takeout_reservation_time") INACCEPTABLE_TAKEOUT_RESERVATION_TIME("inacceptable_takeout_reservation_time"),
        @Json(name = "inacceptable_shipping_method") INACCEPTABLE_SHIPPING_METHOD("inacceptable_shipping_method"),
        @Json(name = "inacceptable_shipping_line") INACCEPTABLE_SHIPPING_LINE("inacceptable_shipping_line"),
        @Json(name = "first_purchase_only_coupon") FIRST_PURCHASE_ONLY_COUPON("first_purchase_only_coupon"),
        @Json(name = "once_only_campaign_coupon") ONCE_ONLY_CAMPAIGN_COUPON("once_only_campaign_coupon"),
        @Json(name = "once_only_shop_coupon") ONCE_ONLY_SHOP_COUPON("once_only_shop_coupon"),
        @Json(name = "unavailable_coupon") UNAVAILABLE_COUPON("unavailable_coupon"),
        @Json(name = "coupon_limited_item_condition_changed") COUPON_LIMITED_ITEM_CONDITION_CHANGED("coupon_limited_item_condition_changed"),
        @Json(name = "coupon_discount_price_changed") COUPON_DISCOUNT_PRICE_CHANGED("coupon_discount_price_changed"),
        @Json(name = "only_limited_payments_coupon") ONLY_LIMITED_PAYMENTS_COUPON("only_limited_payments_coupon"),
        @Json(name = "lottery_requirement_changed") LOTTERY_REQUIREMENT_CHANGED("lottery_requirement_changed"),
        @Json(name = "item_not_exist") ITEM_NOT_EXIST("item_not_exist"),
        @Json(name = "is_not_on_sale") IS_NOT_ON_SALE("is_not_on_sale"),

        @Json(name = "membership_not_found") MEMBERSHIP_NOT_FOUND("membership_not_found"),
        @Json(name = "membership_shop_point_reward_rate_changed") MEMBERSHIP_SHOP_POINT_REWARD_RATE_CHANGED("membership_shop_point_reward_rate_changed"),
        @Json(name = "invalid_user_id") INVALID_USER_ID("invalid_user_id"),
        @Json(name = "change_item_selling_price") CHANGE_ITEM_SELLING_PRICE("change_item_selling_price"),
        @Json(name = "change_item_option_amount") CHANGE_ITEM_OPTION_AMOUNT("change_item_option_amount"),
        @Json(name = "changed_required_item_option") CHANGED_REQUIRED_ITEM_OPTION("changed_required_item_option"),
        @Json(name = "purchasable_quantity_is_not_enough") PURCHASABLE_QUANTITY_IS_NOT_ENOUGH("purchasable_quantity_is_not_enough"),
        @Json(name = "can_not_buy_with_cart_items") CAN_NOT_BUY_WITH_CART_ITEMS("can_not_buy_with_cart_items"),
        @Json(name = "shop_cant_use_limited_payment_method_type_coupon") SHOP_CANT_USE_LIMITED_PAYMENT_METHOD_TYPE_COUPON("shop_cant_use_limited_payment_method_type_coupon"),
        @Json(name = "item_cant_use_limited_payment_method_type_coupon") ITEM_CANT_USE_LIMITED_PAYMENT_METHOD_TYPE_COUPON("item_cant_use_limited_payment_method_type_coupon"),

        /**
         * The semicolon closes the constant list, as Kotlin requires before any further members in
         * an enum body.
         */
        @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

    @JsonClass(generateAdapter = false)
    enum class DetailType(val value: String) {
        @Json(name = "lack_purchasable_quantity") LACK_PURCHASABLE_QUANTITY("lack_purchasable_quantity"),
        @Json(name = "unavailable_line_item") UNAVAILABLE_LINE_ITEM("unavailable_line_item"),
        @Json(name = "changed_line_item_requirement") CHANGED_LINE_ITEM_REQUIREMENT("changed_line_item_requirement"),
        @Json(name = "change_line_selling_price") CHANGE_LINE_SELLING_PRICE("change_line_selling_price"),
        @Json(name = "require_adjust_line_item_by_customer") REQUIRE_ADJUST_LINE_ITEM_BY_CUSTOMER("require_adjust_line_item_by_customer"),
        @Json(name = "require_adjust_checkout_condition") REQUIRE_ADJUST_CHECKOUT_CONDITION("require_adjust_checkout_condition"),
        @Json(name = "require_recreate_cart") REQUIRE_RECREATE_CART("require_recreate_cart"),

        @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}

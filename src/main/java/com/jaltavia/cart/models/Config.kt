/*
 * Models a shop's configuration decoded from JSON: identity, logo and background, feature
 * switches, exchange rates, ad and social integrations, payment settings and membership. Every
 * property is nullable with a null default, so a key absent from the payload leaves that property
 * null rather than stopping decoding. Each @Json name maps a snake_case JSON key onto a camelCase
 * property.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator builds a dedicated adapter for this class
 * instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "shop_id") val shopId: String? = null,
    @Json(name = "shop_name") val shopName: String? = null,
    @Json(name = "shop_domain") val shopDomain: String? = null,
    @Json(name = "shop_logo") val shopLogo: ConfigShopLogo? = null,
    @Json(name = "shop_background") val shopBackground: ConfigShopBackground? = null,
    @Json(name = "enable_i18n") val enableI18n: Boolean? = null,
    @Json(name = "enable_item_category") val enableItemCategory: Boolean? = null,
    @Json(name = "enable_sale") val enableSale: Boolean? = null,
    @Json(name = "is_available_delivery_date_prefecture_setting") val isAvailableDeliveryDatePrefectureSetting: Boolean? = null,
    @Json(name = "enable_enquete") val enableEnquete: Boolean? = null,
    @Json(name = "enable_html_tag") val enableHtmlTag: Boolean? = null,
    @Json(name = "exchange_rates") val exchangeRates: List<ExchangeRate>? = null,
    @Json(name = "google_ad") val googleAd: ConfigGoogleAd? = null,
    @Json(name = "google_shopping_ads") val googleShoppingAds: ConfigGoogleShoppingAds? = null,
    @Json(name = "tiktok_integration") val tiktokIntegration: ConfigTiktokIntegration? = null,
    @Json(name = "instagram_conversion") val instagramConversion: ConfigInstagramConversion? = null,
    @Json(name = "shop_conversion") val shopConversion: ConfigShopConversion? = null,
    @Json(name = "twitter") val twitter: ConfigTwitter? = null,
    @Json(name = "possible_show_app_link_shop") val possibleShowAppLinkShop: Boolean? = null,
    @Json(name = "erase_base_logo") val eraseBaseLogo: Boolean? = null,
    @Json(name = "shop_favicon_image") val shopFaviconImage: String? = null,
    @Json(name = "payid") val payid: ConfigPayId? = null,
    @Json(name = "available_creditcard_brands") val availableCreditcardBrands: List<CreditcardBrand>? = null,
    @Json(name = "enabled_three_d_secure") val enabledThreeDSecure: Boolean? = null,
    @Json(name = "is_dynamic_three_d_secure_enabled") val isDynamicThreeDSecureEnabled: Boolean? = null,
    @Json(name = "membership") val membership: ConfigMembership? = null,
) {
    // With generateAdapter = false, Moshi decodes this enum with its built-in enum adapter, which
    // matches JSON strings against the @Json names below and reports an error for a string that
    // matches none of them.
    @JsonClass(generateAdapter = false)
    enum class CreditcardBrand(private val value: String) {
        @Json(name = "Visa") VISA("Visa"),
        @Json(name = "American Express") AMERICAN_EXPRESS("American Express"),
        @Json(name = "MasterCard") MASTER_CARD("MasterCard"),
        @Json(name = "JCB") JCB("JCB"),
        /**
         * Chosen only when the JSON string is exactly unknown_default_open_api; nothing here
         * routes other unrecognised brands to it.
         */
        @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}

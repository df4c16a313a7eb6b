/*
 * Converts AppliConfig to and from JSON with Moshi, field by field. fromJson walks the object's
 * keys and maps each through the options table to an index. It decodes the value with one of six
 * shared per-type adapters and clears that index's bit in a mask. Once the object closes, a mask
 * with all ten bits clear calls the primary constructor; otherwise the default-argument
 * constructor is found once by reflection, cached, and called with the mask. toJson writes all ten
 * keys in the same fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.jaltavia.cart.models.AppliConfig.CreditCardBrand
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AppliConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliConfig>() {
    /**
     * The position of each name is both the case number selectName returns and the bit cleared in
     * fromJson: shop_id is 0 and bit 1, and membership is 9 and bit 512.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "shop_name",
        "shop_domain", "twitter", "payid", "available_creditcard_brands", "pay_id_logo_url",
        "enabled_three_d_secure", "is_dynamic_three_d_secure_enabled", "membership")

    /**
     * Shared by the four String fields: shopId, shopName, shopDomain and payIdLogoUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "shopId")

    private val twitterAdapter: JsonAdapter<ConfigTwitter?> =
        moshi.adapter(ConfigTwitter::class.java, emptySet(), "twitter")

    private val payIdAdapter: JsonAdapter<ConfigPayId?> =
        moshi.adapter(ConfigPayId::class.java, emptySet(), "payid")

    private val creditCardBrandsAdapter: JsonAdapter<List<CreditCardBrand>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CreditCardBrand::class.java), emptySet(),
        "availableCreditcardBrands")

    /**
     * Uses the boxed Boolean type so that JSON null can decode to null; both three-D-secure flags
     * share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabledThreeDSecure")

    private val membershipAdapter: JsonAdapter<ConfigMembership?> =
        moshi.adapter(ConfigMembership::class.java, emptySet(), "membership")

    /**
     * Volatile so that a cached constructor is visible across threads; first calls that race may
     * each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<AppliConfig>? = null

    /**
     * The capacity of 33 equals the result's length: 21 prefix characters, 11 for the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppliConfig").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppliConfig {
        reader.beginObject()
        var shopId: String? = null
        var shopName: String? = null
        var shopDomain: String? = null
        var twitter: ConfigTwitter? = null
        var payid: ConfigPayId? = null
        var availableCreditcardBrands: List<CreditCardBrand>? = null
        var payIdLogoUrl: String? = null
        var enabledThreeDSecure: Boolean? = null
        var isDynamicThreeDSecureEnabled: Boolean? = null
        var membership: ConfigMembership? = null
        // Every bit is set at first; a bit still set when reading ends marks a parameter the
        // constructor must default.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key not in options gives -1; a key repeated in the input decodes again and
            // replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    shopId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    shopName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    shopDomain = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    twitter = twitterAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    payid = payIdAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    availableCreditcardBrands =
                        creditCardBrandsAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    payIdLogoUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // An explicit JSON null still clears the bit and stores null, which here
                    // matches the default.
                    enabledThreeDSecure = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    isDynamicThreeDSecureEnabled = booleanAdapter
                        .fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    membership = membershipAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all ten fields clears bits 1 through 512 from -1, leaving 0xfffffc00.
        return if (mask0 == 0xfffffc00.toInt()) {
            AppliConfig(
                shopId = shopId,
                shopName = shopName,
                shopDomain = shopDomain,
                twitter = twitter,
                payid = payid,
                availableCreditcardBrands = availableCreditcardBrands,
                payIdLogoUrl = payIdLogoUrl,
                enabledThreeDSecure = enabledThreeDSecure,
                isDynamicThreeDSecureEnabled = isDynamicThreeDSecureEnabled,
                membership = membership
            )
        } else {
            // Example: with only shop_id and membership present the mask is 0xfffffdfe, so the
            // other eight parameters take their null defaults through this constructor.
            val localConstructor = constructorRef ?: AppliConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ConfigTwitter::class.java,
                ConfigPayId::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                ConfigMembership::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                shopId,
                shopName,
                shopDomain,
                twitter,
                payid,
                availableCreditcardBrands,
                payIdLogoUrl,
                enabledThreeDSecure,
                isDynamicThreeDSecureEnabled,
                membership,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppliConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("shop_id")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("shop_name")
        stringAdapter.toJson(writer, value_.shopName)
        writer.name("shop_domain")
        stringAdapter.toJson(writer, value_.shopDomain)
        writer.name("twitter")
        twitterAdapter.toJson(writer, value_.twitter)
        writer.name("payid")
        payIdAdapter.toJson(writer, value_.payid)
        writer.name("available_creditcard_brands")
        creditCardBrandsAdapter.toJson(writer, value_.availableCreditcardBrands)
        writer.name("pay_id_logo_url")
        stringAdapter.toJson(writer, value_.payIdLogoUrl)
        writer.name("enabled_three_d_secure")
        booleanAdapter.toJson(writer, value_.enabledThreeDSecure)
        writer.name("is_dynamic_three_d_secure_enabled")
        booleanAdapter.toJson(writer, value_.isDynamicThreeDSecureEnabled)
        writer.name("membership")
        membershipAdapter.toJson(writer, value_.membership)
        writer.endObject()
    }
}

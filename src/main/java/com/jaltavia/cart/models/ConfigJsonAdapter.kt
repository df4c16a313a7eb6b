/*
 * Converts a shop configuration JSON object to and from a Config, passing each property's value to
 * a Moshi adapter that is built once in the constructor. On reading, each name is matched against
 * the options table and its value is stored in a local. Reading that name also clears its bit in a
 * mask that starts with every bit set, and unknown names are skipped. When all 26 properties were
 * seen, the primary constructor is called directly. Otherwise a reflective constructor that takes
 * the mask fills in the absent ones from Config's default values, while writing emits all 26 names
 * in the same fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson uses index i both
   * as its branch and as mask bit 1 shl i, so reordering or inserting names means renumbering both
   * the branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id",
      "shop_name", "shop_domain", "shop_logo", "shop_background", "enable_i18n",
      "enable_item_category", "enable_sale",
      "is_available_delivery_date_prefecture_setting", "enable_enquete",
      "enable_html_tag", "exchange_rates", "google_ad", "google_shopping_ads",
      "tiktok_integration", "instagram_conversion", "shop_conversion", "twitter",
      "possible_show_app_link_shop", "erase_base_logo", "shop_favicon_image",
      "payid", "available_creditcard_brands", "enabled_three_d_secure",
      "is_dynamic_three_d_secure_enabled", "membership")

  /**
   * One String adapter serves shop_id, shop_name, shop_domain and shop_favicon_image; the trailing
   * name argument is the label Moshi uses to describe this adapter, not a binding to shopId alone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shopId")

  private val shopLogoAdapter: JsonAdapter<ConfigShopLogo> =
      moshi.adapter(ConfigShopLogo::class.java, emptySet(), "shopLogo")

  private val shopBackgroundAdapter: JsonAdapter<ConfigShopBackground?> =
      moshi.adapter(ConfigShopBackground::class.java, emptySet(), "shopBackground")

  /**
   * Asks for the boxed Boolean class so the adapter can carry null, and the same instance is
   * shared by all ten Boolean properties in this class.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enableI18n")

  /**
   * Built from a parameterized List type so Moshi returns an adapter that decodes each array
   * element as an ExchangeRate rather than as an untyped value.
   */
  private val exchangeRatesAdapter: JsonAdapter<List<ExchangeRate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExchangeRate::class.java),
      emptySet(), "exchangeRates")

  private val googleAdAdapter: JsonAdapter<ConfigGoogleAd> =
      moshi.adapter(ConfigGoogleAd::class.java, emptySet(), "googleAd")

  private val googleShoppingAdsAdapter: JsonAdapter<ConfigGoogleShoppingAds> =
      moshi.adapter(ConfigGoogleShoppingAds::class.java, emptySet(), "googleShoppingAds")

  private val tiktokIntegrationAdapter: JsonAdapter<ConfigTiktokIntegration> =
      moshi.adapter(ConfigTiktokIntegration::class.java, emptySet(), "tiktokIntegration")

  private val instagramConversionAdapter: JsonAdapter<ConfigInstagramConversion> =
      moshi.adapter(ConfigInstagramConversion::class.java, emptySet(), "instagramConversion")

  private val shopConversionAdapter: JsonAdapter<ConfigShopConversion> =
      moshi.adapter(ConfigShopConversion::class.java, emptySet(), "shopConversion")

  private val twitterAdapter: JsonAdapter<ConfigTwitter?> =
      moshi.adapter(ConfigTwitter::class.java, emptySet(), "twitter")

  private val payIdAdapter: JsonAdapter<ConfigPayId> =
      moshi.adapter(ConfigPayId::class.java, emptySet(), "payid")

  /**
   * Same approach as exchangeRatesAdapter with Config.CreditcardBrand as the element type; the
   * reflective constructor lookup below names only the raw List class for this parameter.
   */
  private val availableCreditcardBrandsAdapter: JsonAdapter<List<Config.CreditcardBrand>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Config.CreditcardBrand::class.java), emptySet(), "availableCreditcardBrands")

  private val membershipAdapter: JsonAdapter<ConfigMembership> =
      moshi.adapter(ConfigMembership::class.java, emptySet(), "membership")

  /**
   * Holds the defaults constructor, looked up on the first read that misses a property; volatile
   * so a value stored by one thread is seen by others, and two threads racing here just look up
   * equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<Config>? = null

  /**
   * Capacity 28 is the exact length of GeneratedJsonAdapter(Config): 21 characters of prefix, 6
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Config").append(')') }

  override fun fromJson(reader: JsonReader): Config {
    // Every property starts as null so that the mask, not the value, records whether a name was
    // present; a JSON null still clears the bit and is passed on as null instead of the default.
    var shopId: String? = null
    var shopName: String? = null
    var shopDomain: String? = null
    var shopLogo: ConfigShopLogo? = null
    var shopBackground: ConfigShopBackground? = null
    var enableI18n: Boolean? = null
    var enableItemCategory: Boolean? = null
    var enableSale: Boolean? = null
    var isAvailableDeliveryDatePrefectureSetting: Boolean? = null
    var enableEnquete: Boolean? = null
    var enableHtmlTag: Boolean? = null
    var exchangeRates: List<ExchangeRate>? = null
    var googleAd: ConfigGoogleAd? = null
    var googleShoppingAds: ConfigGoogleShoppingAds? = null
    var tiktokIntegration: ConfigTiktokIntegration? = null
    var instagramConversion: ConfigInstagramConversion? = null
    var shopConversion: ConfigShopConversion? = null
    var twitter: ConfigTwitter? = null
    var possibleShowAppLinkShop: Boolean? = null
    var eraseBaseLogo: Boolean? = null
    var shopFaviconImage: String? = null
    var payid: ConfigPayId? = null
    var availableCreditcardBrands: List<Config.CreditcardBrand>? = null
    var enabledThreeDSecure: Boolean? = null
    var isDynamicThreeDSecureEnabled: Boolean? = null
    var membership: ConfigMembership? = null
    // -1 has all 32 bits set; each read clears bit i for options index i, and the top six bits are
    // never cleared, so with all 26 names present the mask ends as 0xfc000000, while an object
    // holding only shop_id leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    // A repeated name overwrites the earlier value; its bit is already clear, so the mask does not
    // change.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shopId = stringAdapter.fromJson(reader)
          // Clears bit 0, and each branch below clears 1 shl its own index, so index 8 ANDs with
          // 0xfffffeff to drop the 0x100 bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shopName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shopDomain = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shopLogo = shopLogoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          shopBackground = shopBackgroundAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          enableI18n = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          enableItemCategory = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          enableSale = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isAvailableDeliveryDatePrefectureSetting =
              booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          enableEnquete = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          enableHtmlTag = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          exchangeRates = exchangeRatesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          googleAd = googleAdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          googleShoppingAds = googleShoppingAdsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          tiktokIntegration = tiktokIntegrationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          instagramConversion = instagramConversionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          shopConversion = shopConversionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          twitter = twitterAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          possibleShowAppLinkShop = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          eraseBaseLogo = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          shopFaviconImage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          payid = payIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          availableCreditcardBrands = availableCreditcardBrandsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          enabledThreeDSecure = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          isDynamicThreeDSecureEnabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          membership = membershipAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next name, consuming
          // any nested object or array under the unknown name as a whole.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing adapter continues reading after this object.
    reader.endObject()
    // Only when all 26 low bits are clear, meaning every name appeared, is the primary constructor
    // called with nothing left to default.
    if (mask0 == 0xfc000000.toInt()) {
      return Config(
        shopId = shopId,
        shopName = shopName,
        shopDomain = shopDomain,
        shopLogo = shopLogo,
        shopBackground = shopBackground,
        enableI18n = enableI18n,
        enableItemCategory = enableItemCategory,
        enableSale = enableSale,
        isAvailableDeliveryDatePrefectureSetting = isAvailableDeliveryDatePrefectureSetting,
        enableEnquete = enableEnquete,
        enableHtmlTag = enableHtmlTag,
        exchangeRates = exchangeRates,
        googleAd = googleAd,
        googleShoppingAds = googleShoppingAds,
        tiktokIntegration = tiktokIntegration,
        instagramConversion = instagramConversion,
        shopConversion = shopConversion,
        twitter = twitter,
        possibleShowAppLinkShop = possibleShowAppLinkShop,
        eraseBaseLogo = eraseBaseLogo,
        shopFaviconImage = shopFaviconImage,
        payid = payid,
        availableCreditcardBrands = availableCreditcardBrands,
        enabledThreeDSecure = enabledThreeDSecure,
        isDynamicThreeDSecureEnabled = isDynamicThreeDSecureEnabled,
        membership = membership
      )
    } else {
      // At least one property was absent, so the constructor taking a mask is used: each set bit
      // among the low 26 tells it to substitute that parameter's default value and ignore the null
      // passed in its place.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Parameter types must match Config's primary constructor in order, followed by the Int
        // mask and the marker type; List is given raw because generic element types are erased at
        // runtime, and any change to Config's parameters has to be mirrored here or the lookup
        // throws.
        localConstructor = Config::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, ConfigShopLogo::class.java, 
          ConfigShopBackground::class.java, Boolean::class.javaObjectType, 
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, 
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, 
          Boolean::class.javaObjectType, List::class.java, ConfigGoogleAd::class.java, 
          ConfigGoogleShoppingAds::class.java, ConfigTiktokIntegration::class.java, 
          ConfigInstagramConversion::class.java, ConfigShopConversion::class.java, 
          ConfigTwitter::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, 
          String::class.java, ConfigPayId::class.java, List::class.java, 
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, 
          ConfigMembership::class.java, Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Arguments follow the same order as the looked-up types; mask0 is passed with its top bits
      // still set, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        shopId,
        shopName,
        shopDomain,
        shopLogo,
        shopBackground,
        enableI18n,
        enableItemCategory,
        enableSale,
        isAvailableDeliveryDatePrefectureSetting,
        enableEnquete,
        enableHtmlTag,
        exchangeRates,
        googleAd,
        googleShoppingAds,
        tiktokIntegration,
        instagramConversion,
        shopConversion,
        twitter,
        possibleShowAppLinkShop,
        eraseBaseLogo,
        shopFaviconImage,
        payid,
        availableCreditcardBrands,
        enabledThreeDSecure,
        isDynamicThreeDSecureEnabled,
        membership,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all 26 names unconditionally in options order, handing each value to its adapter;
   * whether null values show up in the output is left to the writer's own settings.
   */
  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    stringAdapter.toJson(writer, value_.shopId)
    writer.name("shop_name")
    stringAdapter.toJson(writer, value_.shopName)
    writer.name("shop_domain")
    stringAdapter.toJson(writer, value_.shopDomain)
    writer.name("shop_logo")
    shopLogoAdapter.toJson(writer, value_.shopLogo)
    writer.name("shop_background")
    shopBackgroundAdapter.toJson(writer, value_.shopBackground)
    writer.name("enable_i18n")
    booleanAdapter.toJson(writer, value_.enableI18n)
    writer.name("enable_item_category")
    booleanAdapter.toJson(writer, value_.enableItemCategory)
    writer.name("enable_sale")
    booleanAdapter.toJson(writer, value_.enableSale)
    writer.name("is_available_delivery_date_prefecture_setting")
    booleanAdapter.toJson(writer, value_.isAvailableDeliveryDatePrefectureSetting)
    writer.name("enable_enquete")
    booleanAdapter.toJson(writer, value_.enableEnquete)
    writer.name("enable_html_tag")
    booleanAdapter.toJson(writer, value_.enableHtmlTag)
    writer.name("exchange_rates")
    exchangeRatesAdapter.toJson(writer, value_.exchangeRates)
    writer.name("google_ad")
    googleAdAdapter.toJson(writer, value_.googleAd)
    writer.name("google_shopping_ads")
    googleShoppingAdsAdapter.toJson(writer, value_.googleShoppingAds)
    writer.name("tiktok_integration")
    tiktokIntegrationAdapter.toJson(writer, value_.tiktokIntegration)
    writer.name("instagram_conversion")
    instagramConversionAdapter.toJson(writer, value_.instagramConversion)
    writer.name("shop_conversion")
    shopConversionAdapter.toJson(writer, value_.shopConversion)
    writer.name("twitter")
    twitterAdapter.toJson(writer, value_.twitter)
    writer.name("possible_show_app_link_shop")
    booleanAdapter.toJson(writer, value_.possibleShowAppLinkShop)
    writer.name("erase_base_logo")
    booleanAdapter.toJson(writer, value_.eraseBaseLogo)
    writer.name("shop_favicon_image")
    stringAdapter.toJson(writer, value_.shopFaviconImage)
    writer.name("payid")
    payIdAdapter.toJson(writer, value_.payid)
    writer.name("available_creditcard_brands")
    availableCreditcardBrandsAdapter.toJson(writer, value_.availableCreditcardBrands)
    writer.name("enabled_three_d_secure")
    booleanAdapter.toJson(writer, value_.enabledThreeDSecure)
    writer.name("is_dynamic_three_d_secure_enabled")
    booleanAdapter.toJson(writer, value_.isDynamicThreeDSecureEnabled)
    writer.name("membership")
    membershipAdapter.toJson(writer, value_.membership)
    writer.endObject()
  }
}

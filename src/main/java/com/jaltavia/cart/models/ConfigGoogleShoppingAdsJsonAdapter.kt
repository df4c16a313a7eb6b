/*
 * Converts ConfigGoogleShoppingAds to and from a JSON object. fromJson matches keys against
 * options and reads each value with the shared string adapter. It clears one bit of mask0 per key
 * found, and the mask then selects either the plain constructor or a cached reflective
 * default-argument constructor.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ConfigGoogleShoppingAdsJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigGoogleShoppingAds>() {
  /**
   * The index order here fixes the selectName results 0 to 3 handled in fromJson, so reordering
   * names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversion_id",
      "add_to_cart_event_label", "begin_checkout_event_label", "purchase_event_label")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "conversionId")

  @Volatile
  private var constructorRef: Constructor<ConfigGoogleShoppingAds>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConfigGoogleShoppingAds").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigGoogleShoppingAds {
    var conversionId: String? = null
    var addToCartEventLabel: String? = null
    var beginCheckoutEventLabel: String? = null
    var purchaseEventLabel: String? = null
    // Starts with every bit set, meaning every parameter takes its default; bit 0 for
    // conversion_id through bit 3 for purchase_event_label clear as keys appear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          conversionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          addToCartEventLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          beginCheckoutEventLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          purchaseEventLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // An unknown key makes selectName return -1, and its name and value are skipped, so
          // extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff0 only when all four low bits were cleared: every key appeared, even with a
    // JSON null.
    if (mask0 == 0xfffffff0.toInt()) {
      return ConfigGoogleShoppingAds(
        conversionId = conversionId,
        addToCartEventLabel = addToCartEventLabel,
        beginCheckoutEventLabel = beginCheckoutEventLabel,
        purchaseEventLabel = purchaseEventLabel
      )
    }
    // If a key was missing, the Kotlin default-argument constructor applies defaults where bits
    // are still set. For example, with only conversion_id present the mask is 0xfffffffe, so the
    // three labels become null.
    val localConstructor = constructorRef ?:
        ConfigGoogleShoppingAds::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      conversionId,
      addToCartEventLabel,
      beginCheckoutEventLabel,
      purchaseEventLabel,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigGoogleShoppingAds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversion_id")
    stringAdapter.toJson(writer, value_.conversionId)
    writer.name("add_to_cart_event_label")
    stringAdapter.toJson(writer, value_.addToCartEventLabel)
    writer.name("begin_checkout_event_label")
    stringAdapter.toJson(writer, value_.beginCheckoutEventLabel)
    writer.name("purchase_event_label")
    stringAdapter.toJson(writer, value_.purchaseEventLabel)
    writer.endObject()
  }
}

/*
 * Reads and writes AmazonPayOrderParams as a JSON object with eight keys. Six keys share one
 * String adapter, sandbox uses a boxed Boolean adapter, and createCheckoutSessionConfig uses
 * whatever adapter Moshi supplies for the nested class. fromJson clears one mask bit per key it
 * sees. It uses the direct constructor only when all eight keys were seen, and otherwise a
 * reflectively found defaults constructor cached in constructorRef. toJson writes all eight keys
 * in the order listed in options.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AmazonPayOrderParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AmazonPayOrderParams>() {
  /**
   * A key's position here is its branch number in fromJson and its bit in mask0. Adding a key
   * means appending it here, adding a branch with the next bit, widening the all-present check and
   * extending the constructor lookup.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantId", "ledgerCurrency",
      "sandbox", "checkoutLanguage", "productType", "placement", "buttonColor",
      "createCheckoutSessionConfig")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantId")

  /**
   * javaObjectType selects the boxed Boolean, matching the nullable sandbox local and the
   * Boolean::class.javaObjectType used in the constructor lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "sandbox")

  /**
   * The nested object is read and written entirely by this delegate, so its own key matching and
   * defaulting apply inside this object.
   */
  private val createCheckoutSessionConfigAdapter:
      JsonAdapter<AmazonPayOrderParamsCreateCheckoutSessionConfig?> =
      moshi.adapter(AmazonPayOrderParamsCreateCheckoutSessionConfig::class.java, emptySet(),
      "createCheckoutSessionConfig")

  @Volatile
  private var constructorRef: Constructor<AmazonPayOrderParams>? = null

  override fun fromJson(reader: JsonReader): AmazonPayOrderParams {
    var merchantId: String? = null
    var ledgerCurrency: String? = null
    var sandbox: Boolean? = null
    var checkoutLanguage: String? = null
    var productType: String? = null
    var placement: String? = null
    var buttonColor: String? = null
    var createCheckoutSessionConfig: AmazonPayOrderParamsCreateCheckoutSessionConfig? = null
    // Bit i stands for the i-th key in options. For example, reading only merchantId and sandbox
    // clears bits 0 and 2, which leaves 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // merchantId
          merchantId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // ledgerCurrency
          ledgerCurrency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // sandbox
          sandbox = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // checkoutLanguage
          checkoutLanguage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // productType
          productType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // placement
          placement = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // buttonColor
          buttonColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // createCheckoutSessionConfig
          createCheckoutSessionConfig = createCheckoutSessionConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight low bits must be clear. A mask of 0xfffffffa fails here, so the six absent
    // parameters get their defaults through the reflective constructor.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AmazonPayOrderParams(
          merchantId = merchantId,
          ledgerCurrency = ledgerCurrency,
          sandbox = sandbox,
          checkoutLanguage = checkoutLanguage,
          productType = productType,
          placement = placement,
          buttonColor = buttonColor,
          createCheckoutSessionConfig = createCheckoutSessionConfig
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: AmazonPayOrderParams::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, AmazonPayOrderParamsCreateCheckoutSessionConfig::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The parameter types above must match the declared constructor exactly, including
              // the boxed Boolean, the Int mask and the marker. Otherwise getDeclaredConstructor
              // throws NoSuchMethodException, and nothing is cached.
              this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // marker.
      return localConstructor.newInstance(
          merchantId,
          ledgerCurrency,
          sandbox,
          checkoutLanguage,
          productType,
          placement,
          buttonColor,
          createCheckoutSessionConfig,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in a fixed order whatever order they were read in, and the nested config is
   * written through its own adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AmazonPayOrderParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("ledgerCurrency")
    stringAdapter.toJson(writer, value_.ledgerCurrency)
    writer.name("sandbox")
    booleanAdapter.toJson(writer, value_.sandbox)
    writer.name("checkoutLanguage")
    stringAdapter.toJson(writer, value_.checkoutLanguage)
    writer.name("productType")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("placement")
    stringAdapter.toJson(writer, value_.placement)
    writer.name("buttonColor")
    stringAdapter.toJson(writer, value_.buttonColor)
    writer.name("createCheckoutSessionConfig")
    createCheckoutSessionConfigAdapter.toJson(writer, value_.createCheckoutSessionConfig)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AmazonPayOrderParams").append(')') }
}

/*
 * Serializes AppliCreateOrderTransactionRequest to a JSON object with "payment" and "recaptcha"
 * and parses it back, giving each value to a per-field adapter. While parsing, payment must be
 * present and non-null, recaptcha is optional, and unrecognized keys are skipped. A mask that
 * records whether recaptcha was seen picks either the direct constructor or the defaults
 * constructor, which is found by reflection and kept in constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AppliCreateOrderTransactionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliCreateOrderTransactionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment", "recaptcha")

  private val paymentAdapter: JsonAdapter<AppliPayment> = moshi.adapter(AppliPayment::class.java,
      emptySet(), "payment")

  private val recaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter(Recaptcha::class.java,
      emptySet(), "recaptcha")

  @Volatile
  private var constructorRef: Constructor<AppliCreateOrderTransactionRequest>? = null

  /**
   * The buildString capacity of 56 equals 21 + 34 + 1 characters.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AppliCreateOrderTransactionRequest").append(')') }

  override fun fromJson(reader: JsonReader): AppliCreateOrderTransactionRequest {
    var payment: AppliPayment? = null
    var recaptcha: Recaptcha? = null
    // All 32 bits are set at the start; clearing bit 1 marks recaptcha as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null payment throws unexpectedNull here; a missing key is caught by missingProperty
        // below.
        0 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "payment", "payment", reader)
        1 -> {
          recaptcha = recaptchaAdapter.fromJson(reader)
          // Clear the default-argument bit of a property that was present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when recaptcha was read, even as JSON null, so the value read is used
    // instead of the default.
    if (mask0 == 0xfffffffd.toInt()) {
      return AppliCreateOrderTransactionRequest(
          payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
          recaptcha = recaptcha
          )
    }
    // The synthetic default-arguments constructor is looked up once and cached
    val localConstructor: Constructor<AppliCreateOrderTransactionRequest> = this.constructorRef
        ?: AppliCreateOrderTransactionRequest::class.java.getDeclaredConstructor(
            AppliPayment::class.java, Recaptcha::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, mask0 is -1 when recaptcha is absent, so the defaults constructor sees bit 1
    // set and uses null; payment is still checked first.
    return localConstructor.newInstance(
        payment ?: throw Util.missingProperty("payment", "payment", reader),
        recaptcha, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AppliCreateOrderTransactionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment")
    paymentAdapter.toJson(writer, value_.payment)
    writer.name("recaptcha")
    recaptchaAdapter.toJson(writer, value_.recaptcha)
    writer.endObject()
  }
}

/*
 * Reads and writes AppliCreateCarrierOrderTransactionRequest as a JSON object with "payment" and
 * "recaptcha" keys, each handled by its own adapter. fromJson collects values into locals and
 * rejects a null or missing payment. It uses bit 1 of a mask to record whether recaptcha appeared,
 * which decides between the direct constructor and a cached defaults constructor. Unknown keys are
 * skipped.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AppliCreateCarrierOrderTransactionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliCreateCarrierOrderTransactionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment", "recaptcha")

  private val paymentAdapter: JsonAdapter<CarrierPayment> = moshi.adapter(CarrierPayment::class.java,
      emptySet(), "payment")

  private val recaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter(Recaptcha::class.java,
      emptySet(), "recaptcha")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppliCreateCarrierOrderTransactionRequest>? = null

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AppliCreateCarrierOrderTransactionRequest").append(')') }

  override fun fromJson(reader: JsonReader): AppliCreateCarrierOrderTransactionRequest {
    var payment: CarrierPayment? = null
    var recaptcha: Recaptcha? = null
    // Bit 1 maps to recaptcha; payment has no default, so it owns no bit here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for payment fails here, while an absent key fails later through
        // missingProperty.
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
    // Only recaptcha can be defaulted, so clearing bit 1 alone gives 0xfffffffd and every value is
    // known.
    if (mask0 == 0xfffffffd.toInt()) {
      return AppliCreateCarrierOrderTransactionRequest(
          payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
          recaptcha = recaptcha
          )
    }
    // The synthetic default-arguments constructor is looked up once and cached
    val localConstructor: Constructor<AppliCreateCarrierOrderTransactionRequest> = this.constructorRef
        ?: AppliCreateCarrierOrderTransactionRequest::class.java.getDeclaredConstructor(
            CarrierPayment::class.java, Recaptcha::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For a body like {"payment":{...}}, mask0 stays -1, so bit 1 is still set and the constructor
    // substitutes null for recaptcha; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        payment ?: throw Util.missingProperty("payment", "payment", reader),
        recaptcha, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AppliCreateCarrierOrderTransactionRequest?) {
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

/*
 * Reads and writes CreateThreeDSecureRedirectUrlRequest as a JSON object with the keys payment and
 * recaptcha, delegating each value to an adapter taken from Moshi. fromJson collects the fields,
 * tracks in mask0 whether the defaulted recaptcha was supplied, and picks between the plain
 * constructor and a cached reflective constructor that fills in defaults. toJson throws on a null
 * value and otherwise writes both keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CreateThreeDSecureRedirectUrlRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateThreeDSecureRedirectUrlRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment",
      "recaptcha")

  private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(),
      "payment")

  private val recaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter(Recaptcha::class.java,
      emptySet(), "recaptcha")

  @Volatile
  private var constructorRef: Constructor<CreateThreeDSecureRedirectUrlRequest>? = null

  /**
   * 58 equals the length of the result: 21 characters of prefix, 36 of the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CreateThreeDSecureRedirectUrlRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateThreeDSecureRedirectUrlRequest {
    var payment: Payment? = null
    var recaptcha: Recaptcha? = null
    // Bit 1 (value 2) marks recaptcha as missing; payment has no default, so its bit is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    // Names may arrive in any order, and unknown names with their values are skipped.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Payment cannot be null, so both a JSON null here and an absent key end in an
          // exception.
          payment = paymentAdapter.fromJson(reader) ?: throw unexpectedNull("payment", "payment",
              reader)
        }
        1 -> {
          // Even an explicit null counts as present, so bit 1 is cleared.
          recaptcha = recaptchaAdapter.fromJson(reader)
          // Mark the defaulted "recaptcha" parameter as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if recaptcha was read, mask0 is -1 and 0xfffffffd, which is -3, so the direct call
    // runs. Without recaptcha, mask0 stays -1 and falls through.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CreateThreeDSecureRedirectUrlRequest(
        payment = payment ?: throw missingProperty("payment", "payment", reader),
        recaptcha = recaptcha
      )
    }
    // The lookup runs once; concurrent first calls may each look it up and store the same
    // constructor.
    val localConstructor = this.constructorRef ?:
        CreateThreeDSecureRedirectUrlRequest::class.java.getDeclaredConstructor(Payment::class.java,
        Recaptcha::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker parameter of the default-argument constructor.
    return localConstructor.newInstance(
      payment ?: throw missingProperty("payment", "payment", reader),
      recaptcha,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateThreeDSecureRedirectUrlRequest?) {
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

/*
 * Converts CreateOrderTransactionRequest to and from a JSON object with the keys payment and
 * recaptcha, using child adapters obtained from the supplied Moshi. fromJson reads the keys in any
 * order into locals and records in a bit mask whether recaptcha appeared. It then builds the
 * object with the plain constructor, or with a reflective default-argument constructor that is
 * cached in constructorRef. toJson writes both keys in a fixed order.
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

class CreateOrderTransactionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateOrderTransactionRequest>() {
  /**
   * selectName returns the index in this list, so 0 is payment and 1 is recaptcha; any other name
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment",
      "recaptcha")

  private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(),
      "payment")

  private val recaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter(Recaptcha::class.java,
      emptySet(), "recaptcha")

  @Volatile
  private var constructorRef: Constructor<CreateOrderTransactionRequest>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateOrderTransactionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateOrderTransactionRequest {
    var payment: Payment? = null
    var recaptcha: Recaptcha? = null
    // Starts with all bits set; bit 1 (value 2) stands for recaptcha and is cleared only when that
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, and a missing key fails later with missingProperty;
          // a repeated key overwrites the earlier value.
          payment = paymentAdapter.fromJson(reader) ?: throw unexpectedNull("payment", "payment",
              reader)
        }
        1 -> {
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
    // -1 with bit 1 cleared is 0xfffffffd (-3), meaning recaptcha was present and no default is
    // needed. If recaptcha was absent, mask0 stays -1 and the code below applies the default.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CreateOrderTransactionRequest(
        payment = payment ?: throw missingProperty("payment", "payment", reader),
        recaptcha = recaptcha
      )
    }
    // Kotlin's default-argument constructor takes the parameters, then the mask, then a marker;
    // each set bit selects a default.
    val localConstructor = this.constructorRef ?:
        CreateOrderTransactionRequest::class.java.getDeclaredConstructor(Payment::class.java,
        Recaptcha::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      payment ?: throw missingProperty("payment", "payment", reader),
      recaptcha,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateOrderTransactionRequest?) {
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

/*
 * Maps CarrierPayment to and from a JSON object whose only known key is payment_method, and hands
 * the nested object to the CarrierPaymentMethod adapter obtained from Moshi. Unknown keys are
 * skipped. Bit 0 of a mask records whether payment_method appeared. If it did, the constructor is
 * called directly; otherwise a reflectively found defaults constructor, cached in a volatile
 * field, fills in the default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarrierPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarrierPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method")

  private val paymentMethodAdapter: JsonAdapter<CarrierPaymentMethod?> =
      moshi.adapter(CarrierPaymentMethod::class.java, emptySet(), "paymentMethod")

  @Volatile
  private var constructorRef: Constructor<CarrierPayment>? = null

  override fun fromJson(reader: JsonReader): CarrierPayment {
    var paymentMethod: CarrierPaymentMethod? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMethod = paymentMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading the key clears bit 0 whatever its value, so {"payment_method": null} takes this
    // direct path, while {"other": 1} leaves the mask at -1 and goes reflective.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarrierPayment(
          paymentMethod = paymentMethod
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CarrierPayment> = this.constructorRef ?:
          CarrierPayment::class.java.getDeclaredConstructor(CarrierPaymentMethod::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          paymentMethod,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarrierPayment?) {
    // Writing requires a non-null value, so wrap this adapter with nullSafe to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CarrierPayment").append(')') }
}

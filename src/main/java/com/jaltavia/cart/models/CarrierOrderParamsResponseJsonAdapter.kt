/*
 * Reads and writes CarrierOrderParamsResponse as a JSON object with one known key,
 * carrier_payment_url, and skips any other key. fromJson records in bit 0 of a mask whether that
 * key appeared. It calls the constructor directly when the key appeared, and otherwise calls a
 * reflective defaults constructor so the declared default applies. That constructor is looked up
 * once and kept in a volatile field shared by later reads. toJson refuses a null value and writes
 * the single key from the object's property.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarrierOrderParamsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarrierOrderParamsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carrier_payment_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "carrierPaymentUrl")

  @Volatile
  private var constructorRef: Constructor<CarrierOrderParamsResponse>? = null

  override fun fromJson(reader: JsonReader): CarrierOrderParamsResponse {
    var carrierPaymentUrl: String? = null
    // Bit 0 set means the URL key was not read. An explicit JSON null clears it just as a string
    // does.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carrierPaymentUrl = stringAdapter.fromJson(reader)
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
    // The value 0xfffffffe means the key was read. For an empty object {}, the mask stays -1, so
    // the defaults constructor runs with bit 0 set.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarrierOrderParamsResponse(
          carrierPaymentUrl = carrierPaymentUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CarrierOrderParamsResponse> =
          this.constructorRef ?: CarrierOrderParamsResponse::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter of the synthetic constructor.
      return localConstructor.newInstance(
          carrierPaymentUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarrierOrderParamsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carrier_payment_url")
    stringAdapter.toJson(writer, value_.carrierPaymentUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CarrierOrderParamsResponse").append(')') }
}

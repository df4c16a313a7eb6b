/*
 * Converts PayPalOrderId to and from a one-key JSON object. fromJson skips unknown keys and marks
 * paypal_order_id in a mask when it sees it. If the key was absent, it uses a cached reflected
 * constructor to apply the default. toJson always writes the key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayPalOrderIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayPalOrderId>() {
  /**
   * With a single option, selectName yields 0 for paypal_order_id and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paypal_order_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paypalOrderId")

  @Volatile
  private var constructorRef: Constructor<PayPalOrderId>? = null

  /**
   * Capacity 35 equals the result length: 21 for GeneratedJsonAdapter(, 13 for PayPalOrderId and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PayPalOrderId").append(')') }

  override fun fromJson(reader: JsonReader): PayPalOrderId {
    var paypalOrderId: String? = null
    // -1 sets every bit, and only bit 0 is ever cleared, so 0xfffffffe at the end means the key
    // was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paypalOrderId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return PayPalOrderId(
          paypalOrderId = paypalOrderId
      )
    }
    val localConstructor: Constructor<PayPalOrderId> = this.constructorRef ?:
        PayPalOrderId::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Bit 0 of mask0 is still set here, so the constructor substitutes the declared default for
    // paypalOrderId.
    return localConstructor.newInstance(
        paypalOrderId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PayPalOrderId?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paypal_order_id")
    stringAdapter.toJson(writer, value.paypalOrderId)
    writer.endObject()
  }
}

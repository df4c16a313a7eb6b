/*
 * Converts AppliAddCheckoutSessionRequest to and from a JSON object whose only recognised key is
 * cart_id, using Moshi's String adapter for the value. Because cartId has no default, fromJson
 * rejects both an explicit null and a missing key instead of building a partial request.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppliAddCheckoutSessionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliAddCheckoutSessionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cart_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cartId")

  override fun fromJson(reader: JsonReader): AppliAddCheckoutSessionRequest {
    var cartId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cartId = stringAdapter.fromJson(reader)
          // An explicit null fails at once, and the error names both the Kotlin property and the
          // JSON key.
          if (cartId == null) {
            throw Util.unexpectedNull("cartId", "cart_id", reader)
          }
        }
      }
    }
    reader.endObject()
    return AppliAddCheckoutSessionRequest(
        cartId = cartId ?: throw Util.missingProperty("cartId", "cart_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppliAddCheckoutSessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart_id")
    stringAdapter.toJson(writer, value_.cartId)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AppliAddCheckoutSessionRequest").append(')')
  }
}

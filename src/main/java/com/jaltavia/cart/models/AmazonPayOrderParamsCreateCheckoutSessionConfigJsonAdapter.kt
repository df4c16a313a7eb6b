/*
 * Converts a JSON object with keys payloadJSON, signature and publicKeyId to and from
 * AmazonPayOrderParamsCreateCheckoutSessionConfig, using one shared String adapter for all three.
 * fromJson records in a bit mask which keys appeared. It then builds the object with the plain
 * constructor when all three appeared, and otherwise with a cached reflective constructor that
 * applies Kotlin defaults.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AmazonPayOrderParamsCreateCheckoutSessionConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<AmazonPayOrderParamsCreateCheckoutSessionConfig>() {
  /**
   * selectName returns the index into this list, so the when branches 0, 1 and 2 in fromJson must
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payloadJSON", "signature",
      "publicKeyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payloadJSON")

  /**
   * Filled on the first object that lacks a key. Volatile makes the cached constructor visible to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AmazonPayOrderParamsCreateCheckoutSessionConfig>? = null

  override fun fromJson(reader: JsonReader): AmazonPayOrderParamsCreateCheckoutSessionConfig {
    var payloadJSON: String? = null
    var signature: String? = null
    var publicKeyId: String? = null
    // Each key read clears its bit, so a bit still set marks a parameter left to its default. A
    // key whose value is JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // payloadJSON
          payloadJSON = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // signature
          signature = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // publicKeyId
          publicKeyId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only signature is present, mask0 is 0xfffffffd. Bits 0 and 2 are still set, so
    // this test fails and payloadJSON and publicKeyId are defaulted.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AmazonPayOrderParamsCreateCheckoutSessionConfig(
          payloadJSON = payloadJSON,
          signature = signature,
          publicKeyId = publicKeyId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AmazonPayOrderParamsCreateCheckoutSessionConfig::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask fills the Int parameter, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          payloadJSON,
          signature,
          publicKeyId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AmazonPayOrderParamsCreateCheckoutSessionConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payloadJSON")
    stringAdapter.toJson(writer, value_.payloadJSON)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("publicKeyId")
    stringAdapter.toJson(writer, value_.publicKeyId)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(69) {
        append("GeneratedJsonAdapter(").append("AmazonPayOrderParamsCreateCheckoutSessionConfig")
            .append(')')
      }
}

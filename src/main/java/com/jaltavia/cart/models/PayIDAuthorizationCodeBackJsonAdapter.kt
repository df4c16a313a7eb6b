/*
 * Converts PayIDAuthorizationCodeBack to and from JSON, reading both keys through one shared
 * string adapter. fromJson notes each key it meets in a mask. When a key is missing, it falls back
 * to a cached reflected constructor so that absent fields get their declared defaults. toJson
 * writes code, then opaque_token.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayIDAuthorizationCodeBackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayIDAuthorizationCodeBack>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "opaque_token")

  /**
   * Serves both code and opaque_token, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<PayIDAuthorizationCodeBack>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PayIDAuthorizationCodeBack").append(')') }

  override fun fromJson(reader: JsonReader): PayIDAuthorizationCodeBack {
    var code: String? = null
    var opaqueToken: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          opaqueToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffc means both keys were read, for example an object holding code and
    // opaque_token, so the plain constructor is enough.
    if (mask0 == 0xfffffffc.toInt()) {
      return PayIDAuthorizationCodeBack(
          code = code,
          opaqueToken = opaqueToken
      )
    }
    val localConstructor: Constructor<PayIDAuthorizationCodeBack> = this.constructorRef ?:
        PayIDAuthorizationCodeBack::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The reflective lookup runs only until the first result is stored; concurrent first calls
        // may each perform it.
        this.constructorRef = it }
    return localConstructor.newInstance(
        code,
        opaqueToken,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PayIDAuthorizationCodeBack?) {
    // A null top-level value is rejected here rather than written; callers that need JSON null use
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("opaque_token")
    stringAdapter.toJson(writer, value.opaqueToken)
    writer.endObject()
  }
}

/*
 * Converts CreditCardToken to and from a JSON object with the single key creditcard_token_id,
 * delegating the value to a nullable String adapter from Moshi. fromJson notes in mask0 whether
 * the key appeared. If it did, the plain constructor runs; otherwise a reflective default-argument
 * constructor, cached in constructorRef, applies the default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CreditCardTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCardToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("creditcard_token_id")

  /**
   * Produces nullable strings, so a JSON null is accepted without error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "creditcardTokenId")

  @Volatile
  private var constructorRef: Constructor<CreditCardToken>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CreditCardToken").append(')')
  }

  override fun fromJson(reader: JsonReader): CreditCardToken {
    var creditcardTokenId: String? = null
    // Bit 0 (value 1) stands for creditcardTokenId and starts set, meaning the key has not been
    // seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and an explicit null still clears the
          // bit.
          creditcardTokenId = stringAdapter.fromJson(reader)
          // Mark the defaulted "creditcardTokenId" parameter as present.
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
    // 0xfffffffe is -2, the value after bit 0 is cleared from -1; in that case no default is
    // needed.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CreditCardToken(
        creditcardTokenId = creditcardTokenId
      )
    }
    // The mask passed below is -1 here, so the constructor substitutes the default for
    // creditcardTokenId.
    val localConstructor = this.constructorRef ?:
        CreditCardToken::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      creditcardTokenId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditCardToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditcard_token_id")
    stringAdapter.toJson(writer, value_.creditcardTokenId)
    writer.endObject()
  }
}

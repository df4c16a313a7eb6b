/*
 * Maps Customer to and from a JSON object whose only key is token, with a nullable String adapter
 * from Moshi reading and writing the value. fromJson clears bit 0 of mask0 when token appears,
 * which selects the plain constructor. Otherwise it uses a cached reflective default-argument
 * constructor to apply the default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Customer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<Customer>? = null

  /**
   * 30 is the exact length: 21 prefix characters, 8 for Customer and the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Customer").append(')')
  }

  override fun fromJson(reader: JsonReader): Customer {
    var token: String? = null
    // -1 means the token has not been seen; clearing bit 0 gives -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Even an explicit null clears the bit, so the default is skipped.
          token = stringAdapter.fromJson(reader)
          // Mark the defaulted "token" parameter as present.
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
    // Example: input with the token key leaves mask0 at -2, matching 0xfffffffe, so the direct
    // call runs. Input without it leaves -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Customer(
        token = token
      )
    }
    // The parameter list is the field, the int mask and the marker type; the trailing null below
    // fills that marker.
    val localConstructor = this.constructorRef ?:
        Customer::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      token,
      mask0,
      null
    )
  }

  /**
   * Throws for a null Customer, so callers that need null must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Customer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}

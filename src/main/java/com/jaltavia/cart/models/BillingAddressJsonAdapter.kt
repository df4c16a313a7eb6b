/*
 * Converts between JSON objects and BillingAddress values using Moshi. fromJson reads the
 * snake_case keys in any order into local variables and records in a bitmask which of the two
 * optional address keys arrived. It then builds the object either through the normal constructor
 * or through a reflective defaults constructor that is cached on first use. toJson writes all
 * eight fields back in a fixed order. Both delegate adapters come from the Moshi instance passed
 * in at construction.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillingAddress>() {
  /**
   * The key order here fixes the index that selectName returns, so the when branches below must
   * keep the same order. Any key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
      "country", "zip", "prefecture", "phone_number", "address1", "address2")

  /**
   * Used for the six required fields. A JSON null still comes back as null here, and each branch
   * turns that into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address1")

  @Volatile
  private var constructorRef: Constructor<BillingAddress>? = null

  override fun fromJson(reader: JsonReader): BillingAddress {
    var firstName: String? = null
    var lastName: String? = null
    var country: String? = null
    var zip: String? = null
    var prefecture: String? = null
    var phoneNumber: String? = null
    var address1: String? = null
    var address2: String? = null
    // All 32 bits start set. Reading address1 clears bit 6 and reading address2 clears bit 7, so a
    // set bit means that parameter was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "first_name", reader)
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "last_name", reader)
        }
        2 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
        }
        3 -> {
          zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        }
        4 -> {
          prefecture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefecture",
              "prefecture", reader)
        }
        5 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phone_number", reader)
        }
        6 -> {
          // A JSON null is accepted here and still counts as present, so it clears the bit and
          // replaces any default with null.
          address1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 6 and 7 cleared, meaning both address keys were read. With only
    // address1 present, mask0 is 0xffffffbf, so the reflective branch runs and address2 takes its
    // declared default.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BillingAddress(
          firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
          lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
          country = country ?: throw Util.missingProperty("country", "country", reader),
          zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
          prefecture = prefecture ?: throw Util.missingProperty("prefecture", "prefecture", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
              reader),
          address1 = address1,
          address2 = address2
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BillingAddress> = this.constructorRef ?:
          BillingAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are checked only after endObject, so a missing one is reported once the
      // whole object has been consumed.
      val localFirstName = firstName ?: throw Util.missingProperty("firstName", "first_name",
          reader)
      val localLastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader)
      val localCountry = country ?: throw Util.missingProperty("country", "country", reader)
      val localZip = zip ?: throw Util.missingProperty("zip", "zip", reader)
      val localPrefecture = prefecture ?: throw Util.missingProperty("prefecture", "prefecture",
          reader)
      val localPhoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
          "phone_number", reader)
      // The mask tells the defaults constructor which parameters to replace with their declared
      // defaults, and the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          localFirstName,
          localLastName,
          localCountry,
          localZip,
          localPrefecture,
          localPhoneNumber,
          address1,
          address2,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BillingAddress?) {
    // Writing rejects null itself, unlike reading, so callers that need null support must wrap
    // this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("prefecture")
    stringAdapter.toJson(writer, value_.prefecture)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("address1")
    // For a null address, the writer emits null or drops the pair, depending on its serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.endObject()
  }

  /**
   * The capacity of 36 matches the length of the string that is built.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BillingAddress").append(')') }
}

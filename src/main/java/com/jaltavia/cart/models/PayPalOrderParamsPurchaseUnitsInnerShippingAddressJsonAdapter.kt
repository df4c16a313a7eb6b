/*
 * Converts between JSON objects with six string keys and
 * PayPalOrderParamsPurchaseUnitsInnerShippingAddress, using one shared String adapter for every
 * field. fromJson walks the object once, stores each known key in a local variable and clears that
 * key's mask bit. Unknown keys are skipped. If all six bits are cleared it calls the plain
 * constructor; otherwise it calls the defaults constructor, found by reflection and cached, so
 * missing fields get their declared null defaults. toJson writes all six keys in the options
 * order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PayPalOrderParamsPurchaseUnitsInnerShippingAddressJsonAdapter(moshi: Moshi) :
  JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerShippingAddress>() {
  /**
   * selectName maps keys to indexes 0 through 5 in this order, which fixes the when branches and
   * mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "postal_code",
      "admin_area_1", "admin_area_2", "address_line_1", "address_line_2")

  /**
   * One adapter decodes and encodes all six properties; "countryCode" is only the field name given
   * for the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  /**
   * Filled on the first read that lacks some key and reused afterwards; volatile makes the stored
   * value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<PayPalOrderParamsPurchaseUnitsInnerShippingAddress>? = 
      null

  override fun fromJson(reader: JsonReader): PayPalOrderParamsPurchaseUnitsInnerShippingAddress {
    var countryCode: String? = null
    var postalCode: String? = null
    var adminArea1: String? = null
    var adminArea2: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    // Bits 0x01 through 0x20 follow the key order, from country_code to address_line_2. A repeated
    // key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          postalCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          adminArea1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          adminArea2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          addressLine1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          addressLine2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value are consumed, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared. Example:
    // {"country_code":"X","postal_code":"Y"} clears only bits 0x01 and 0x02, giving 0xfffffffc.
    // The reflective branch runs, and adminArea1 through addressLine2 take their null defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PayPalOrderParamsPurchaseUnitsInnerShippingAddress(
          countryCode = countryCode,
          postalCode = postalCode,
          adminArea1 = adminArea1,
          adminArea2 = adminArea2,
          addressLine1 = addressLine1,
          addressLine2 = addressLine2
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInnerShippingAddress> =
          this.constructorRef ?:
          PayPalOrderParamsPurchaseUnitsInnerShippingAddress::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      // Argument order must match the getDeclaredConstructor types: six strings, then the int
      // mask, then null for the marker. A mismatch in that signature makes the lookup throw.
      return localConstructor.newInstance(
          countryCode,
          postalCode,
          adminArea1,
          adminArea2,
          addressLine1,
          addressLine2,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * A null instance throws, so nullable values must go through a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: PayPalOrderParamsPurchaseUnitsInnerShippingAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written for every instance, and null properties are still handed to
    // stringAdapter; the output order matches the options list.
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("admin_area_1")
    stringAdapter.toJson(writer, value_.adminArea1)
    writer.name("admin_area_2")
    stringAdapter.toJson(writer, value_.adminArea2)
    writer.name("address_line_1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("address_line_2")
    stringAdapter.toJson(writer, value_.addressLine2)
    writer.endObject()
  }

  /**
   * Capacity 72 is 21 characters of prefix, 50 of type name and one closing parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInnerShippingAddress").append(')') }
}

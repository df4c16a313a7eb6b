/*
 * Maps the item-total model to and from a JSON object holding currency_code and value, with each
 * field read and written by a nullable adapter from the given Moshi. Parsing tracks the keys it
 * has seen in a bit mask. With both present it calls the constructor directly; otherwise it calls
 * the defaults constructor, found by reflection and cached. Writing emits both keys and then
 * closes the object.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotalJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency_code", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currencyCode")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

  /**
   * The reflective lookup normally runs once per adapter. Volatile makes a stored constructor
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal>? =
      null

  public override fun toString(): String = buildString(81) {
    append("GeneratedJsonAdapter(")
    append("PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal")
    append(')')
  }

  public override fun fromJson(reader: JsonReader):
      PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal {
    var currencyCode: String? = null
    var value: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value. An explicit JSON null still
      // clears the bit, so null is passed instead of the default.
      when (reader.selectName(options)) {
        0 -> {
          // currency_code
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> { 
          // value
          value = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal(
          currencyCode = currencyCode,
          value = value
      )
    } else {
      // The parameter list is both fields, then the Int mask and the marker Kotlin adds for
      // default arguments. newInstance passes null for the marker.
      val localConstructor = this.constructorRef ?:
          PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(currencyCode, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency_code")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

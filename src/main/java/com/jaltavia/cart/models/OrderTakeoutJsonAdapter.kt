/*
 * Reads and writes OrderTakeout as a JSON object with the keys address and phone_number, using one
 * string adapter for both values. fromJson tracks in a bit mask which keys appeared. It uses the
 * data class constructor directly when both keys appeared, and otherwise a reflected defaults
 * constructor that it caches.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OrderTakeoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderTakeout>() {

  private val options: JsonReader.Options = JsonReader.Options.of("address", "phone_number")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * The capacity 34 equals the length of the built text: 21 characters for the prefix, 12 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderTakeout").append(')') }

  @Volatile
  private var constructorRef: Constructor<OrderTakeout>? = null

  override fun fromJson(reader: JsonReader): OrderTakeout {
    var address: String? = null
    var phoneNumber: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 1 and 2 were both cleared. A body with only phone_number leaves mask0 at -3,
    // so address takes its default of null through the reflected constructor.
    if (mask0 == -4) {
      return OrderTakeout(
        address = address,
        phoneNumber = phoneNumber
      )
    }
    val localConstructor: Constructor<OrderTakeout> = this.constructorRef ?:
        OrderTakeout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(address, phoneNumber, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: OrderTakeout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}

/*
 * Reads and writes CartsResponse as a JSON object with the single key carts, whose list goes
 * through a list adapter obtained from Moshi. Reading skips unknown keys and records in mask0
 * whether carts appeared. If it did, the constructor is called directly; if not, a defaults
 * constructor is found by reflection, cached, and applies the default. Writing always emits the
 * carts key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CartsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carts")

  private val listOfAppliCartAdapter: JsonAdapter<List<AppliCart>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppliCart::class.java), emptySet(),
      "carts")

  @Volatile
  private var constructorRef: Constructor<CartsResponse>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CartsResponse").append(')') }

  override fun fromJson(reader: JsonReader): CartsResponse {
    var carts: List<AppliCart>? = null
    // Bit 0 stands for carts and stays set only when the key never appears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // carts
          carts = listOfAppliCartAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, so {"carts":[]} takes the direct path and {} takes the
    // defaults path with carts left null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CartsResponse(
          carts = carts
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CartsResponse> = this.constructorRef ?:
          CartsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          carts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CartsResponse?) {
    // A null value is rejected; wrapping this adapter with nullSafe is the way to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carts")
    listOfAppliCartAdapter.toJson(writer, value.carts)

    writer.endObject()
  }
}

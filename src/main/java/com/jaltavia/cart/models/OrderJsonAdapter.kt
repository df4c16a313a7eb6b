/*
 * Maps Order to and from a JSON object and hands the nested digital and takeout objects to
 * adapters from the same Moshi instance. fromJson skips unknown keys and clears one mask bit for
 * each known key it sees. That mask picks between the direct constructor and the cached defaults
 * constructor. toJson writes all three keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  /**
   * The index order here drives the when branches below: id is 0, digital 1 and takeout 2,
   * matching mask bits 0 to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "digital", "takeout")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableOrderDigitalAdapter: JsonAdapter<OrderDigital?> =
      moshi.adapter(OrderDigital::class.java, emptySet(), "digital")

  private val nullableOrderTakeoutAdapter: JsonAdapter<OrderTakeout?> =
      moshi.adapter(OrderTakeout::class.java, emptySet(), "takeout")

  @Volatile
  private var constructorRef: Constructor<Order>? = null

  override fun fromJson(reader: JsonReader): Order {
    var mask0 = -1
    var id: String? = null
    var digital: OrderDigital? = null
    var takeout: OrderTakeout? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          digital = nullableOrderDigitalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          takeout = nullableOrderTakeoutAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear. With only id present the mask is 0xfffffffe, so
    // digital and takeout fall back to their defaults through the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Order(
        id,
        digital,
        takeout
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Order> =
          this.constructorRef ?: Order::class.java.getDeclaredConstructor(String::class.java,
          OrderDigital::class.java, OrderTakeout::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask fills the bit-flag parameter, and null fills the marker parameter named in the
      // lookup above.
      return localConstructor.newInstance(
          id,
          digital,
          takeout,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("digital")
    nullableOrderDigitalAdapter.toJson(writer, value_.digital)
    writer.name("takeout")
    nullableOrderTakeoutAdapter.toJson(writer, value_.takeout)
    writer.endObject()
  }

  /**
   * 27 is 21 prefix characters, 5 for the name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')') }
}

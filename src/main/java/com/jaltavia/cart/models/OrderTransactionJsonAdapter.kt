/*
 * Converts OrderTransaction to and from a JSON object keyed id, order_id, status and checkout_id.
 * A shared string adapter handles the three text fields and an enum adapter handles status.
 * fromJson records in a four-bit mask which keys were present and uses it to pick either the plain
 * constructor or a cached reflected defaults constructor. toJson writes all four keys in that
 * fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.jaltavia.cart.models.OrderTransaction.Status2
import java.lang.reflect.Constructor

class OrderTransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderTransaction>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "status",
      "checkout_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val statusAdapter: JsonAdapter<Status2?> = moshi.adapter(Status2::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderTransaction").append(')') }

  @Volatile
  private var constructorRef: Constructor<OrderTransaction>? = null

  override fun fromJson(reader: JsonReader): OrderTransaction {
    var id: String? = null
    var orderId: String? = null
    var status: Status2? = null
    var checkoutId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the body is read again, and its later value replaces the earlier one.
      // Unknown keys are skipped whole, nested values included.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          orderId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          checkoutId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 1, 2, 4 and 8 cleared, which means all four keys were seen.
    if (mask0 == -16) {
      return OrderTransaction(
        id = id,
        orderId = orderId,
        status = status,
        checkoutId = checkoutId
      )
    }
    val localConstructor: Constructor<OrderTransaction> = this.constructorRef ?:
        OrderTransaction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Status2::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(id, orderId, status, checkoutId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: OrderTransaction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("order_id")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("checkout_id")
    stringAdapter.toJson(writer, value.checkoutId)
    writer.endObject()
  }
}

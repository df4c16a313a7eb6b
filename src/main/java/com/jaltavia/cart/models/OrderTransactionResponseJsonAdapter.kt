/*
 * Converts an order transaction response to and from a JSON object keyed order_transaction and
 * errors, handing each value to an adapter from Moshi. fromJson records which keys appeared in a
 * bit mask and uses it to choose between the plain constructor and a reflected defaults
 * constructor, which it caches. toJson writes both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTransactionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderTransactionResponse>() {
  /**
   * Indexes match the when branches below: selectName gives 0 for order_transaction, 1 for errors
   * and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_transaction", "errors")

  private val orderTransactionAdapter: JsonAdapter<OrderTransaction?> =
      moshi.adapter(OrderTransaction::class.java, emptySet(), "orderTransaction")

  private val errorsAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
      emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<OrderTransactionResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OrderTransactionResponse").append(')') }

  override fun fromJson(reader: JsonReader): OrderTransactionResponse {
    var orderTransaction: OrderTransaction? = null
    var errors: List<WebCartError>? = null
    // All bits are set at first, and each key read clears its own bit, so a set bit marks an
    // absent field. A repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderTransaction = orderTransactionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          errors = errorsAdapter.fromJson(reader)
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
    // This is true only when both bit 0 and bit 1 were cleared.
    if (mask0 == 0xfffffffc.toInt()) {
      return OrderTransactionResponse(
          orderTransaction = orderTransaction,
          errors = errors
      )
    }
    // When a key is absent, Kotlin's defaults constructor gives each parameter whose mask bit is
    // set its declared default. For input holding only errors, mask0 is 0xfffffffd, so
    // orderTransaction is defaulted.
    val localConstructor: Constructor<OrderTransactionResponse> = this.constructorRef ?:
        OrderTransactionResponse::class.java.getDeclaredConstructor(OrderTransaction::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        orderTransaction,
        errors,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderTransactionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_transaction")
    orderTransactionAdapter.toJson(writer, value.orderTransaction)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}

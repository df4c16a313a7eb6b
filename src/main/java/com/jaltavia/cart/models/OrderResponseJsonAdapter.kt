/*
 * Converts OrderResponse to and from a JSON object with six keys, passing each value to an adapter
 * fetched from the Moshi instance at construction. fromJson reads the object once, storing each
 * known value and clearing that field's bit in a mask. It then builds the result through the plain
 * constructor when all six keys arrived, or otherwise through the Kotlin defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes the same six keys in a
 * fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderResponse>() {

  /**
   * The key order here fixes the indices that selectName returns, so each when branch in fromJson
   * must keep the same position. A name not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order",
      "cart",
      "checkout",
      "payment_transaction",
      "conversions",
      "errors")

  private val orderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java, emptySet(),
      "order")

  private val cartAdapter: JsonAdapter<Cart?> = moshi.adapter(Cart::class.java, emptySet(), "cart")

  private val checkoutAdapter: JsonAdapter<Checkout?> = moshi.adapter(Checkout::class.java,
      emptySet(), "checkout")

  private val paymentTransactionAdapter: JsonAdapter<PaymentTransaction?> =
      moshi.adapter(PaymentTransaction::class.java, emptySet(), "paymentTransaction")

  private val conversionsAdapter: JsonAdapter<Conversions?> =
      moshi.adapter(Conversions::class.java, emptySet(), "conversions")

  /**
   * This adapter is built from a parameterized List<WebCartError> type, so Moshi supplies a list
   * adapter that reads each element with the WebCartError adapter.
   */
  private val errorsAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
      emptySet(), "errors")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OrderResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<OrderResponse>? = null

  override fun fromJson(reader: JsonReader): OrderResponse {
    var order: Order? = null
    var cart: Cart? = null
    var checkout: Checkout? = null
    var paymentTransaction: PaymentTransaction? = null
    var conversions: Conversions? = null
    var errors: List<WebCartError>? = null
    // The mask starts with every bit set, and each key read clears its bit, from 1 for order up to
    // 32 for errors. A key given as JSON null still clears its bit, so an explicit null is told
    // apart from an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          order = orderAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          cart = cartAdapter.fromJson(reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          checkout = checkoutAdapter.fromJson(reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          paymentTransaction = paymentTransactionAdapter.fromJson(reader)
          mask0 = mask0 and (8).inv()
        }
        4 -> {
          conversions = conversionsAdapter.fromJson(reader)
          mask0 = mask0 and (16).inv()
        }
        5 -> {
          errors = errorsAdapter.fromJson(reader)
          mask0 = mask0 and (32).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, which means all six keys were seen. If only order
    // and cart arrived, mask0 is -4 and falls through to the defaults constructor. Its set bits
    // make checkout, paymentTransaction, conversions and errors take their declared defaults.
    if (mask0 == -64) {
      return OrderResponse(
        order = order,
        cart = cart,
        checkout = checkout,
        paymentTransaction = paymentTransaction,
        conversions = conversions,
        errors = errors
      )
    }
    val localConstructor: Constructor<OrderResponse> = this.constructorRef ?:
        OrderResponse::class.java.getDeclaredConstructor(Order::class.java, Cart::class.java,
        Checkout::class.java, PaymentTransaction::class.java, Conversions::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(order, cart, checkout, paymentTransaction, conversions,
        errors, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: OrderResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderAdapter.toJson(writer, value.order)
    writer.name("cart")
    cartAdapter.toJson(writer, value.cart)
    writer.name("checkout")
    checkoutAdapter.toJson(writer, value.checkout)
    writer.name("payment_transaction")
    paymentTransactionAdapter.toJson(writer, value.paymentTransaction)
    writer.name("conversions")
    conversionsAdapter.toJson(writer, value.conversions)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}

/*
 * Converts between JSON objects with "amount", "items" and "shipping" keys and
 * PayPalOrderParamsPurchaseUnitsInner, passing each value to the Moshi adapter for its nested
 * type. fromJson clears one mask bit per key it meets and skips unknown keys. Once the object
 * ends, it calls the plain constructor if every key was seen. Otherwise it calls the reflectively
 * found defaults constructor, which is cached in constructorRef. toJson writes all three keys in
 * the same order as the options list.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PayPalOrderParamsPurchaseUnitsInnerJsonAdapter(moshi: Moshi) :
  JsonAdapter<PayPalOrderParamsPurchaseUnitsInner>() {
  /**
   * The index returned by selectName follows this order: 0 amount, 1 items, 2 shipping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "items", "shipping")

  private val payPalOrderParamsPurchaseUnitsInnerAmountAdapter:
      JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmount?> =
      moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerAmount::class.java, emptySet(), "amount")

  /**
   * Built from the parameterized type List<PayPalOrderParamsPurchaseUnitsInnerItemsInner>, so each
   * array element is decoded by the element type's own adapter.
   */
  private val listOfPayPalOrderParamsPurchaseUnitsInnerItemsInnerAdapter:
      JsonAdapter<List<PayPalOrderParamsPurchaseUnitsInnerItemsInner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PayPalOrderParamsPurchaseUnitsInnerItemsInner::class.java), emptySet(), "items")

  private val payPalOrderParamsPurchaseUnitsInnerShippingAdapter:
      JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerShipping?> =
      moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerShipping::class.java, emptySet(),
      "shipping")

  /**
   * Volatile, so a constructor stored by one thread is seen by others; threads that race may each
   * do the lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<PayPalOrderParamsPurchaseUnitsInner>? = null

  override fun fromJson(reader: JsonReader): PayPalOrderParamsPurchaseUnitsInner {
    var amount: PayPalOrderParamsPurchaseUnitsInnerAmount? = null
    var items: List<PayPalOrderParamsPurchaseUnitsInnerItemsInner>? = null
    var shipping: PayPalOrderParamsPurchaseUnitsInnerShipping? = null
    // Bit 0x1 marks amount, 0x2 items and 0x4 shipping; a bit left set means that key never
    // appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = payPalOrderParamsPurchaseUnitsInnerAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          items = listOfPayPalOrderParamsPurchaseUnitsInnerItemsInnerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          shipping = payPalOrderParamsPurchaseUnitsInnerShippingAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested objects or arrays, so unknown keys never reach
          // a child adapter.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. Example: an object with only amount and
    // items gives 0xfffffffb, so shipping keeps bit 0x4 set and takes its default through the
    // reflective branch.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PayPalOrderParamsPurchaseUnitsInner(
          amount = amount,
          items = items,
          shipping = shipping
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PayPalOrderParamsPurchaseUnitsInner> = this.constructorRef
          ?: PayPalOrderParamsPurchaseUnitsInner::class.java.getDeclaredConstructor(
          PayPalOrderParamsPurchaseUnitsInnerAmount::class.java,
          List::class.java, PayPalOrderParamsPurchaseUnitsInnerShipping::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // The lookup uses raw List::class.java because generic arguments are erased in the JVM
      // constructor signature; after the three fields come the mask and null for the marker.
      return localConstructor.newInstance(
          amount,
          items,
          shipping,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * A null instance throws here, so callers that may hold null need the nullSafe wrapper named in
   * the message.
   */
  override fun toJson(writer: JsonWriter, value_: PayPalOrderParamsPurchaseUnitsInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are written for every instance, and each property is handed to its child
    // adapter even when it is null.
    writer.name("amount")
    payPalOrderParamsPurchaseUnitsInnerAmountAdapter.toJson(writer, value_.amount)
    writer.name("items")
    listOfPayPalOrderParamsPurchaseUnitsInnerItemsInnerAdapter.toJson(writer, value_.items)
    writer.name("shipping")
    payPalOrderParamsPurchaseUnitsInnerShippingAdapter.toJson(writer, value_.shipping)
    writer.endObject()
  }

  /**
   * Capacity 57 is 21 characters of prefix, 35 of type name and one closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PayPalOrderParamsPurchaseUnitsInner").append(')') }
}

/*
 * Converts the amount breakdown to and from a JSON object with keys item_total, shipping and
 * discount, each a nested object handled by the adapter Moshi supplies for that model class.
 * fromJson reads keys in any order, skips unknown ones and records the known ones in a bit mask.
 * It then constructs the breakdown directly, or, when some key was missing, through a reflective
 * defaults constructor cached in constructorRef. toJson rejects a null breakdown and writes the
 * three keys in declaration order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown>() {
  /**
   * Indexes 0, 1 and 2 here correspond to the when branches for item_total, shipping and discount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_total", "shipping",
      "discount")

  private val nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotalAdapter:
      JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal?> =
      moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal::class.java,
      emptySet(), "itemTotal")

  private val nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShippingAdapter:
      JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping?> =
      moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping::class.java,
      emptySet(), "shipping")

  private val nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscountAdapter:
      JsonAdapter<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount?> =
      moshi.adapter(PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount::class.java,
      emptySet(), "discount")

  @Volatile
  private var constructorRef:
      Constructor<PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown>? =
      null

  /**
   * 72 is the exact length: 21 characters of prefix, 50 of class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(72) {
    append("GeneratedJsonAdapter(")
    append("PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown")
    append(')')
  }

  public override fun fromJson(reader: JsonReader):
      PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown {
    var itemTotal: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal? = null
    var shipping: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping? = null
    var discount: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount? = null
    // Bits 1, 2 and 4 are cleared as item_total, shipping and discount are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // item_total
          itemTotal =
              nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotalAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> { 
          // shipping
          shipping =
              nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShippingAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> { 
          // discount
          discount =
              nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -8, the mask with all three bits cleared. Example: a body with item_total and
    // discount but no shipping leaves mask0 at -6, so the else branch runs and shipping takes its
    // default.
    return if (mask0 == 0xfffffff8.toInt()) {
      PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown(
          itemTotal = itemTotal,
          shipping = shipping,
          discount = discount
      )
    } else {
      // Parameter types must follow the breakdown's constructor order exactly (item total,
      // shipping, discount, then the Int mask and the default-argument marker), or the lookup
      // throws NoSuchMethodException.
      val localConstructor = this.constructorRef ?:
          PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown::class.java.getDeclaredConstructor(PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal::class.java,
          PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping::class.java,
          PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(itemTotal, shipping, discount, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown?) {
    // Nested nulls are accepted, but a null breakdown itself fails here; wrap with nullSafe() to
    // accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_total")
    nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotalAdapter.toJson(writer,
        value_.itemTotal)
    writer.name("shipping")
    nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShippingAdapter.toJson(writer,
        value_.shipping)
    writer.name("discount")
    nullablePayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscountAdapter.toJson(writer,
        value_.discount)
    writer.endObject()
  }
}

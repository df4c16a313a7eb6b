/*
 * Converts AppliAvailablePaymentMethod to and from JSON, using Moshi-provided adapters for the
 * list of payment methods and the default-type enum. fromJson reads both optional keys in any
 * order and clears one bit in mask0 for each key it sees. When both keys appeared, it calls the
 * plain constructor. Otherwise it passes the mask to the reflective default-filling constructor,
 * so missing properties take their declared defaults.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliAvailablePaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliAvailablePaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_methods",
      "default_payment_method_type")

  /**
   * A parameterized List type keeps the element type, so each list entry is decoded as an
   * AppliPaymentMethod.
   */
  private val nullableListOfAppliPaymentMethodAdapter: JsonAdapter<List<AppliPaymentMethod>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppliPaymentMethod::class.java), emptySet(),
      "paymentMethods")

  private val nullableAppliAvailablePaymentMethodEnumAdapter:
      JsonAdapter<AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum?> =
      moshi.adapter(AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum::class.java, emptySet(),
      "defaultPaymentMethodType")

  @Volatile
  private var constructorRef: Constructor<AppliAvailablePaymentMethod>? = null

  override fun fromJson(reader: JsonReader): AppliAvailablePaymentMethod {
    var paymentMethods: List<AppliPaymentMethod>? = null
    var defaultPaymentMethodType: AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum? =
        null
    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          paymentMethods = nullableListOfAppliPaymentMethodAdapter.fromJson(reader)
          // Bit 0 tracks payment_methods.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          defaultPaymentMethodType =
              nullableAppliAvailablePaymentMethodEnumAdapter.fromJson(reader)
          // Bit 1 tracks default_payment_method_type: 0xfffffffd is all ones except that bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. A body with only payment_methods leaves mask0 at
    // 0xfffffffe, which skips this branch.
    if (mask0 == 0xfffffffc.toInt()) {
      return AppliAvailablePaymentMethod(
          paymentMethods = paymentMethods,
          defaultPaymentMethodType = defaultPaymentMethodType
      )
    }
    // Missing properties take their defaults through the synthetic constructor
    val constructor = this.constructorRef ?:
        AppliAvailablePaymentMethod::class.java.getDeclaredConstructor(List::class.java,
        AppliAvailablePaymentMethod.AppliAvailablePaymentMethodEnum::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // mask0 tells the constructor which arguments to replace with defaults, and the trailing null
    // fills the marker parameter.
    return constructor.newInstance(
        paymentMethods,
        defaultPaymentMethodType,
        mask0,
        null)
  }

  /**
   * Both keys are always written, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: AppliAvailablePaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_methods")
    nullableListOfAppliPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
    writer.name("default_payment_method_type")
    nullableAppliAvailablePaymentMethodEnumAdapter.toJson(writer,
        value_.defaultPaymentMethodType)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AppliAvailablePaymentMethod").append(')')
  }
}

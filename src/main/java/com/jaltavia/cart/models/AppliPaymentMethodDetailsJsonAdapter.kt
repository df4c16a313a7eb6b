/*
 * Converts AppliPaymentMethodDetails to and from JSON with Moshi, in the same way as the
 * AppliPayment adapter but with four properties: a list of registered cards, a String id, an Int
 * and a Boolean. fromJson records the keys it sees in a bit mask. It then calls either the plain
 * constructor or a defaults constructor found by reflection and cached in constructorRef. toJson
 * always writes the four names in their declared order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppliPaymentMethodDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppliPaymentMethodDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "registered_cards",
      "default_registered_card_id",
      "customer_fixed_fee",
      "bnpl_is_applied_bank_transfer")

  /**
   * Each list element is parsed by whatever adapter the Moshi instance supplies for
   * PaymentMethodDetailsRegisteredCardsInner.
   */
  private val nullableListOfPaymentMethodDetailsRegisteredCardsInnerAdapter:
      JsonAdapter<List<PaymentMethodDetailsRegisteredCardsInner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentMethodDetailsRegisteredCardsInner::class.java), emptySet(), "registeredCards")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "defaultRegisteredCardId")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null, matching the
   * nullable property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customerFixedFee")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bnplIsAppliedBankTransfer")

  @Volatile
  private var constructorRef: Constructor<AppliPaymentMethodDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppliPaymentMethodDetails)"

  override fun fromJson(reader: JsonReader): AppliPaymentMethodDetails {
    var registeredCards: List<PaymentMethodDetailsRegisteredCardsInner>? = null
    var defaultRegisteredCardId: String? = null
    var customerFixedFee: Int? = null
    var bnplIsAppliedBankTransfer: Boolean? = null
    // The four properties use bits 1, 2, 4 and 8, and a bit still set after the loop marks a key
    // that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          registeredCards =
              nullableListOfPaymentMethodDetailsRegisteredCardsInnerAdapter.fromJson(reader)
          // $mask = $mask and (1.inv())
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          defaultRegisteredCardId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (2.inv())
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          customerFixedFee = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (4.inv())
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          bnplIsAppliedBankTransfer = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (8.inv())
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were read, so the primary constructor can be used without defaults.
    if (mask0 == -16) {
      // Taken when mask0 is -16, which is -1 with its low four bits cleared, so every key was
      // read.
      return AppliPaymentMethodDetails(
          registeredCards = registeredCards,
          defaultRegisteredCardId = defaultRegisteredCardId,
          customerFixedFee = customerFixedFee,
          bnplIsAppliedBankTransfer = bnplIsAppliedBankTransfer)
    }
    // This parameter list must match the defaults constructor of the data class: the four property
    // types, then an Int mask, then the marker. Adding or reordering properties means changing
    // this list, the options and the when branches together.
    val localConstructor: Constructor<AppliPaymentMethodDetails> = this.constructorRef ?:
        AppliPaymentMethodDetails::class.java.getDeclaredConstructor(
        List::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
          this.constructorRef = it
        }
    // Example: a body with only registered_cards gives mask0 = -2, so bits 2, 4 and 8 stay set and
    // the other three properties get their defaults.
    return localConstructor.newInstance(
        registeredCards,
        defaultRegisteredCardId,
        customerFixedFee,
        bnplIsAppliedBankTransfer,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: AppliPaymentMethodDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registered_cards")
    nullableListOfPaymentMethodDetailsRegisteredCardsInnerAdapter.toJson(writer,
        value.registeredCards)
    writer.name("default_registered_card_id")
    nullableStringAdapter.toJson(writer, value.defaultRegisteredCardId)
    writer.name("customer_fixed_fee")
    nullableIntAdapter.toJson(writer, value.customerFixedFee)
    writer.name("bnpl_is_applied_bank_transfer")
    nullableBooleanAdapter.toJson(writer, value.bnplIsAppliedBankTransfer)
    writer.endObject()
  }
}

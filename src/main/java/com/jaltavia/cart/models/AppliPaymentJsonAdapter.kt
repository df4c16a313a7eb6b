/*
 * Converts AppliPayment to and from a JSON object with Moshi. fromJson walks the keys once, hands
 * each known key to a shared nested adapter, and records in a bit mask which properties appeared.
 * When every property was seen, it calls the data class constructor directly. Otherwise it looks
 * up a defaults-aware constructor once by reflection, caches it, and passes it the mask so absent
 * properties take their declared defaults. toJson writes all six names in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppliPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<AppliPayment>() {
  /**
   * The when branches in fromJson depend on this order: selectName returns 0 for
   * payment_method_type through 5 for fraudbuster, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "payment_method_type",
      "creditcard_token_id",
      "creditcard_registered_card_id",
      "first_name_kana",
      "last_name_kana",
      "fraudbuster")

  private val paymentMethodTypeAdapter: JsonAdapter<AppliPayment.PaymentMethodType?> =
      moshi.adapter(AppliPayment.PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  /**
   * One nullable String adapter is shared by all five string properties for both reading and
   * writing.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "creditcardTokenId")

  /**
   * Two threads may each look up the constructor on first use; both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AppliPayment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppliPayment)"

  override fun fromJson(reader: JsonReader): AppliPayment {
    var paymentMethodType: AppliPayment.PaymentMethodType? = null
    var creditcardTokenId: String? = null
    var creditcardRegisteredCardId: String? = null
    var firstNameKana: String? = null
    var lastNameKana: String? = null
    var fraudbuster: String? = null
    // Starts with all bits set, and reading key i clears bit i, so a bit still set means that
    // property was absent. An explicit JSON null also clears its bit, so it counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMethodType = paymentMethodTypeAdapter.fromJson(reader)
          // $mask = $mask and (1.inv())
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          creditcardTokenId = stringAdapter.fromJson(reader)
          // $mask = $mask and (2.inv())
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          creditcardRegisteredCardId = stringAdapter.fromJson(reader)
          // $mask = $mask and (4.inv())
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          firstNameKana = stringAdapter.fromJson(reader)
          // $mask = $mask and (8.inv())
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          lastNameKana = stringAdapter.fromJson(reader)
          // $mask = $mask and (16.inv())
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          fraudbuster = stringAdapter.fromJson(reader)
          // $mask = $mask and (32.inv())
          mask0 = mask0 and 32.inv()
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
    if (mask0 == -64) {
      // Reached only when mask0 is -64, which is -1 with its low six bits cleared, meaning all six
      // keys appeared.
      return AppliPayment(
          paymentMethodType = paymentMethodType,
          creditcardTokenId = creditcardTokenId,
          creditcardRegisteredCardId = creditcardRegisteredCardId,
          firstNameKana = firstNameKana,
          lastNameKana = lastNameKana,
          fraudbuster = fraudbuster)
    }
    val localConstructor: Constructor<AppliPayment> = this.constructorRef ?:
        AppliPayment::class.java.getDeclaredConstructor(
            AppliPayment.PaymentMethodType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
          this.constructorRef = it
        }
    // Example: if only payment_method_type and fraudbuster appear, mask0 = -1 and not 1 and not 32
    // = -34. Bits 2, 4, 8 and 16 stay set, so the other four properties take their defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        paymentMethodType,
        creditcardTokenId,
        creditcardRegisteredCardId,
        firstNameKana,
        lastNameKana,
        fraudbuster,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: AppliPayment?) {
    if (value == null) {
      // Only non-null values are accepted; callers wrap the adapter with nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method_type")
    // Null properties are still passed on, and the writer's serializeNulls setting decides whether
    // they appear as JSON null or are left out.
    paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
    writer.name("creditcard_token_id")
    stringAdapter.toJson(writer, value.creditcardTokenId)
    writer.name("creditcard_registered_card_id")
    stringAdapter.toJson(writer, value.creditcardRegisteredCardId)
    writer.name("first_name_kana")
    stringAdapter.toJson(writer, value.firstNameKana)
    writer.name("last_name_kana")
    stringAdapter.toJson(writer, value.lastNameKana)
    writer.name("fraudbuster")
    stringAdapter.toJson(writer, value.fraudbuster)
    writer.endObject()
  }
}

/*
 * Converts PayPalOrderParams to and from JSON with Moshi, handing the purchase_units list and the
 * application_context object to adapters obtained from the same Moshi instance. fromJson skips
 * unknown keys and tracks the two known ones in a bitmask that picks between the plain constructor
 * and a cached defaults constructor. toJson writes both names in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PayPalOrderParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayPalOrderParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchase_units",
      "application_context")

  /**
   * Requested as a parameterized List type, so Moshi supplies a list adapter that reads each
   * element as a purchase unit.
   */
  private val purchaseUnitsAdapter: JsonAdapter<List<PayPalOrderParamsPurchaseUnitsInner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PayPalOrderParamsPurchaseUnitsInner::class.java), emptySet(), "purchaseUnits")

  private val applicationContextAdapter: JsonAdapter<PayPalOrderParamsApplicationContext?> =
      moshi.adapter(PayPalOrderParamsApplicationContext::class.java, emptySet(),
      "applicationContext")

  @Volatile
  private var constructorRef: Constructor<PayPalOrderParams>? = null

  override fun toString(): String =
      buildString(39) {
        append("GeneratedJsonAdapter(").append("PayPalOrderParams").append(')')
      }
  override fun fromJson(reader: JsonReader): PayPalOrderParams {
    var purchaseUnits: List<PayPalOrderParamsPurchaseUnitsInner>? = null
    var applicationContext: PayPalOrderParamsApplicationContext? = null
    // Bits 0 and 1 stand for purchase_units and application_context; both cleared gives -1 and not
    // 3 = -4.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          purchaseUnits = purchaseUnitsAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          applicationContext = applicationContextAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // Both fields were present, so no defaults are needed.
    if (mask == -4) {
      return PayPalOrderParams(
        purchaseUnits = purchaseUnits,
        applicationContext = applicationContext,
      )
    }
    // With a key missing, the mask's set bit makes this constructor use that property's default:
    // only purchase_units seen leaves mask -3, so applicationContext takes its default. The
    // constructor lookup is cached in constructorRef.
    val localConstructor: Constructor<PayPalOrderParams> = this.constructorRef ?:
        PayPalOrderParams::class.java.getDeclaredConstructor(
        List::class.java,
        PayPalOrderParamsApplicationContext::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      purchaseUnits,
      applicationContext,
      mask,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value: PayPalOrderParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchase_units")
    // A null list or context is still handed to its adapter; whether the name then appears depends
    // on the writer's serializeNulls setting.
    purchaseUnitsAdapter.toJson(writer, value.purchaseUnits)
    writer.name("application_context")
    applicationContextAdapter.toJson(writer, value.applicationContext)
    writer.endObject()
  }
}

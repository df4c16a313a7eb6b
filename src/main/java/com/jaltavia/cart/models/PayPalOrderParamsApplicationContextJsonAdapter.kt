/*
 * Converts the application context object to and from JSON with Moshi. fromJson reads keys in any
 * order, skipping unknown ones, and records which known keys appeared in a bitmask. That mask
 * decides between the plain constructor and a cached defaults constructor. toJson writes all three
 * names in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PayPalOrderParamsApplicationContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayPalOrderParamsApplicationContext>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is brand_name, 1 is
   * shipping_preference, 2 is user_action.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand_name",
      "shipping_preference", "user_action")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "brandName")

  @Volatile
  private var constructorRef: Constructor<PayPalOrderParamsApplicationContext>? = null

  override fun toString(): String =
      buildString(57) {
        append("GeneratedJsonAdapter(").append("PayPalOrderParamsApplicationContext").append(')')
      }
  override fun fromJson(reader: JsonReader): PayPalOrderParamsApplicationContext {
    var brandName: String? = null
    var shippingPreference: String? = null
    var userAction: String? = null
    // Starts with every bit set, and seeing a key clears bit 0, 1 or 2, so all three seen gives -1
    // and not 7 = -8.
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
          // A repeated key overwrites the earlier value, and an explicit JSON null still counts as
          // seen.
          brandName = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          shippingPreference = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          userAction = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // All three fields were present, so no defaults are needed.
    if (mask == -8) {
      return PayPalOrderParamsApplicationContext(
        brandName = brandName,
        shippingPreference = shippingPreference,
        userAction = userAction,
      )
    }
    // If any key was missing, a set bit in mask tells this constructor to use that property's
    // default; for example, only brand_name seen leaves mask -2, so the other two take their
    // defaults. The lookup is cached in constructorRef.
    val localConstructor: Constructor<PayPalOrderParamsApplicationContext> = this.constructorRef ?:
        PayPalOrderParamsApplicationContext::class.java.getDeclaredConstructor(String::class.java,
        String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      brandName,
      shippingPreference,
      userAction,
      mask,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value: PayPalOrderParamsApplicationContext?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand_name")
    stringAdapter.toJson(writer, value.brandName)
    writer.name("shipping_preference")
    stringAdapter.toJson(writer, value.shippingPreference)
    writer.name("user_action")
    stringAdapter.toJson(writer, value.userAction)
    writer.endObject()
  }
}

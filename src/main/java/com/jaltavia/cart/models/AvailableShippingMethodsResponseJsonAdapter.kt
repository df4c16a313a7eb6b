/*
 * Reads and writes AvailableShippingMethodsResponse as a JSON object with the keys
 * available_shipping_methods and errors. Each list goes through an element adapter taken from
 * Moshi at construction. fromJson tracks the keys it has seen in a two-bit mask and calls the
 * direct constructor only when both keys appeared. Otherwise it uses a defaults constructor found
 * by reflection and cached after the first lookup.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableShippingMethodsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableShippingMethodsResponse>() {
  /**
   * Indexes 0 and 1 from selectName map to mask bits 0x1 and 0x2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available_shipping_methods",
      "errors")

  private val availableShippingMethodsAdapter:
      JsonAdapter<List<AvailableShippingMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableShippingMethod::class.java), emptySet(), "availableShippingMethods")

  private val errorsAdapter: JsonAdapter<List<WebCartError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
      emptySet(), "errors")

  @Volatile
  private var cachedConstructor: Constructor<AvailableShippingMethodsResponse>? = null

  public override fun fromJson(reader: JsonReader): AvailableShippingMethodsResponse {
    // All bits start set. A key clears its bit even if its list value is null, and unknown names
    // are skipped without touching the mask.
    var localMask = -1
    var availableShippingMethods: List<AvailableShippingMethod>? = null
    var errors: List<WebCartError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          availableShippingMethods = availableShippingMethodsAdapter.fromJson(reader)
          localMask = localMask and 0x1.inv()
        }
        1 -> {
          errors = errorsAdapter.fromJson(reader)
          localMask = localMask and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // Clearing both bits from -1 gives 0xfffffffc. A body holding only errors leaves 0xfffffffd
    // and takes the reflective path.
    if (localMask == 0xfffffffc.toInt()) {
      // All parameters were present, call the constructor directly
      return AvailableShippingMethodsResponse(availableShippingMethods, errors)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        localConstructor =
            AvailableShippingMethodsResponse::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      // Bits still set in localMask tell the defaults constructor which of the two lists to take
      // from their declared defaults. The null fills the marker slot.
      return localConstructor!!.newInstance(availableShippingMethods, errors, localMask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AvailableShippingMethodsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when a list is null.
    writer.beginObject()
    writer.name("available_shipping_methods")
    availableShippingMethodsAdapter.toJson(writer, value_.availableShippingMethods)
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  public override fun toString(): String {
    // 54 is the exact length of the resulting text: 21 + 32 + 1 characters.
    return buildString(54) {
        append("GeneratedJsonAdapter(").append("AvailableShippingMethodsResponse")
            .append(')')
      }
  }
}

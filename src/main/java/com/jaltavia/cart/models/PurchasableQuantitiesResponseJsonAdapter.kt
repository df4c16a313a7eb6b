/*
 * Reads and writes PurchasableQuantitiesResponse as a JSON object with purchasable_quantities and
 * errors. The nested object goes to the PurchasableQuantities adapter Moshi resolves, and the list
 * goes to a List<WebCartError> adapter. fromJson records the keys present in a two-bit mask and
 * uses the plain constructor only when both appeared; otherwise it calls the cached
 * default-argument constructor. Unknown keys are skipped, so extra fields in the body do not fail
 * parsing.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PurchasableQuantitiesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchasableQuantitiesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchasable_quantities", "errors")

  private val nullablePurchasableQuantitiesAdapter: JsonAdapter<PurchasableQuantities?> =
      moshi.adapter(PurchasableQuantities::class.java, emptySet(), "purchasableQuantities")

  private val nullableListOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<PurchasableQuantitiesResponse>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PurchasableQuantitiesResponse").append(')') }

  override fun fromJson(reader: JsonReader): PurchasableQuantitiesResponse {
    var mask0 = -1
    var purchasableQuantities: PurchasableQuantities? = null
    var errors: List<WebCartError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for any other name. The -1 branch must
      // skip both the name and its value to leave the reader at the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          purchasableQuantities = nullablePurchasableQuantitiesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. Example: a body holding only errors leaves bit 0 set
    // (0xfffffffe), so purchasableQuantities falls back to its default of null through the
    // reflective call.
    if (mask0 == 0xfffffffc.toInt()) {
      return PurchasableQuantitiesResponse(
        purchasableQuantities = purchasableQuantities,
        errors = errors
      )
    } else {
      val localConstructor: Constructor<PurchasableQuantitiesResponse> = this.constructorRef ?:
          PurchasableQuantitiesResponse::class.java.getDeclaredConstructor(
              PurchasableQuantities::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          purchasableQuantities,
          errors,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PurchasableQuantitiesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each key is written even when its value is null; whether it then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("purchasable_quantities")
    nullablePurchasableQuantitiesAdapter.toJson(writer, value_.purchasableQuantities)
    writer.name("errors")
    nullableListOfWebCartErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}

/*
 * Converts a ShippingLine to and from a JSON object, mapping five snake_case names to its
 * properties. Each property type has its own delegate adapter, taken from the Moshi instance when
 * the adapter is built. While reading, a bit mask records which names appeared. If every name was
 * present, the ordinary constructor builds the object; otherwise Kotlin's defaults constructor is
 * found by reflection and cached in a volatile field, so absent names take the class's declared
 * defaults. Writing emits all five names in a fixed order and lets the delegates write each value.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A `JsonAdapter` for [ShippingLine].
 */
public class ShippingLineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingLine>() {
  /**
   * The position of each name in this list is the index selectName returns, so the branches in
   * fromJson depend on this order, and a new name needs a new branch with the next mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkout_line_ids",
      "method_id", "version", "applied_shipping_size", "applied_shipping_fee_free_setting")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "checkoutLineIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "methodId")

  private val nullableShippingMethodVersionForShippingLineAdapter:
      JsonAdapter<ShippingMethodVersionForShippingLine?> =
      moshi.adapter(ShippingMethodVersionForShippingLine::class.java, emptySet(), "version")

  private val nullableShippingMethodForShippingLineAppliedShippingSizeAdapter:
      JsonAdapter<ShippingMethodForShippingLineAppliedShippingSize?> =
      moshi.adapter(ShippingMethodForShippingLineAppliedShippingSize::class.java, emptySet(),
      "appliedShippingSize")

  private val nullableAppliedShippingFeeFreeSettingAdapter:
      JsonAdapter<AppliedShippingFeeFreeSetting?> =
      moshi.adapter(AppliedShippingFeeFreeSetting::class.java, emptySet(),
      "appliedShippingFeeFreeSetting")

  /**
   * This is filled on the first read that lacks a name; concurrent first reads may each look up
   * the constructor, and the volatile write makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingLine>? = null

  /**
   * The capacity 34 is the exact length of the result: 21 characters of prefix, 12 of class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShippingLine").append(')') }

  override fun fromJson(reader: JsonReader): ShippingLine {
    var checkoutLineIds: List<String>? = null
    var methodId: String? = null
    var version: ShippingMethodVersionForShippingLine? = null
    var appliedShippingSize: ShippingMethodForShippingLineAppliedShippingSize? = null
    var appliedShippingFeeFreeSetting: AppliedShippingFeeFreeSetting? = null
    // It starts with every bit set, and each property read clears its own bit (index 0 clears bit
    // 0, index 4 clears bit 4), so a bit still set marks a name missing from the JSON; an explicit
    // JSON null still clears the bit, so that property gets null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          checkoutLineIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          methodId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          version = nullableShippingMethodVersionForShippingLineAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          appliedShippingSize =
              nullableShippingMethodForShippingLineAppliedShippingSizeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          appliedShippingFeeFreeSetting =
              nullableAppliedShippingFeeFreeSettingAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the whole value, nested content included, leaves the reader on the next
          // name, after skipName has discarded the unknown name itself.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffe0 only when all five low bits were cleared. For example, JSON with
    // just method_id and version gives -1 with bits 1 and 2 cleared, which is 0xfffffff9, so it
    // takes the reflective branch.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShippingLine(
        checkoutLineIds = checkoutLineIds,
        methodId = methodId,
        version = version,
        appliedShippingSize = appliedShippingSize,
        appliedShippingFeeFreeSetting = appliedShippingFeeFreeSetting
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      val localConstructor: Constructor<ShippingLine> = this.constructorRef ?:
          ShippingLine::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          ShippingMethodVersionForShippingLine::class.java,
          ShippingMethodForShippingLineAppliedShippingSize::class.java,
          AppliedShippingFeeFreeSetting::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The defaults constructor takes the five values, then the mask, whose set bits tell it
      // which arguments to replace with declared defaults, then a null marker; the nulls passed
      // for absent names are ignored.
      localConstructor.newInstance(checkoutLineIds, methodId, version, appliedShippingSize,
          appliedShippingFeeFreeSetting, mask0, null)
    }
  }

  /**
   * A null value is rejected instead of written as JSON null, and whether null property values
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ShippingLine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkout_line_ids")
    nullableListOfStringAdapter.toJson(writer, value_.checkoutLineIds)
    writer.name("method_id")
    nullableStringAdapter.toJson(writer, value_.methodId)
    writer.name("version")
    nullableShippingMethodVersionForShippingLineAdapter.toJson(writer, value_.version)
    writer.name("applied_shipping_size")
    nullableShippingMethodForShippingLineAppliedShippingSizeAdapter.toJson(writer,
        value_.appliedShippingSize)
    writer.name("applied_shipping_fee_free_setting")
    nullableAppliedShippingFeeFreeSettingAdapter.toJson(writer, value_.appliedShippingFeeFreeSetting)
    writer.endObject()
  }
}

/*
 * Converts between a JSON object with installment_count and installment_amount keys and
 * BnplInstallment, using one shared Int adapter for both fields. fromJson requires both keys and
 * keeps no default mask, so it calls the constructor directly. toJson writes both keys in the same
 * fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BnplInstallmentJsonAdapter(moshi: Moshi) : JsonAdapter<BnplInstallment>() {
  /**
   * Indices 0 and 1 here must match the two when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("installment_count",
      "installment_amount")

  /**
   * Both fields are Int, so this one adapter serves them both, though the name passed is only the
   * first field's.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "installmentCount")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BnplInstallment").append(')') }

  /**
   * A JSON null for either key throws unexpectedNull inside the loop, and an absent key throws
   * missingProperty when the result is built.
   */
  override fun fromJson(reader: JsonReader): BnplInstallment {
    var installmentCount: Int? = null
    var installmentAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            installmentCount = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("installmentCount", "installment_count", reader)
        }
        1 -> {
            installmentAmount = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("installmentAmount", "installment_amount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BnplInstallment(
        installmentCount = installmentCount ?: throw
            Util.missingProperty("installmentCount", "installment_count", reader),
        installmentAmount = installmentAmount ?: throw
            Util.missingProperty("installmentAmount", "installment_amount", reader)
    )
  }

  /**
   * Rejects a null value rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BnplInstallment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installment_count")
    intAdapter.toJson(writer, value_.installmentCount)
    writer.name("installment_amount")
    intAdapter.toJson(writer, value_.installmentAmount)
    writer.endObject()
  }
}

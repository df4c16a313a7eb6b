/*
 * Converts a MonthlyBillingHeader to and from JSON, with every field required and non-null.
 * fromJson collects the three keys into nullable locals. It rejects explicit nulls as they are
 * read and missing keys after the object ends. toJson writes all three keys in declaration order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonthlyBillingHeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MonthlyBillingHeader>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bill_month", "is_arrears",
      "is_display")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "billMonth")

  /**
   * One Boolean adapter serves both is_arrears and is_display because they share the primitive
   * type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "isArrears")

  override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("MonthlyBillingHeader").append(')').toString()

  override fun fromJson(reader: JsonReader): MonthlyBillingHeader {
    var billMonth: String? = null
    var isArrears: Boolean? = null
    var isDisplay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped whole, so extra fields in the payload are ignored.
          reader.skipName()
          reader.skipValue()
          continue
        }
        // A repeated key overwrites the earlier value. A JSON null here throws at once instead of
        // being reported later as missing.
        0 -> billMonth = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("billMonth", "bill_month", reader)
        1 -> isArrears = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isArrears", "is_arrears", reader)
        2 -> isDisplay = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDisplay", "is_display", reader)
      }
    }
    reader.endObject()
    // A local is still null only when its key never appeared. For example, a payload without
    // is_display fails here with a missingProperty error that names both the property and its JSON
    // key.
    return MonthlyBillingHeader(
      billMonth = billMonth ?: throw Util.missingProperty("billMonth", "bill_month", reader),
      isArrears = isArrears ?: throw Util.missingProperty("isArrears", "is_arrears",
          reader),
      isDisplay = isDisplay ?: throw Util.missingProperty("isDisplay", "is_display", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MonthlyBillingHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bill_month")
    stringAdapter.toJson(writer, value_.billMonth)
    writer.name("is_arrears")
    booleanAdapter.toJson(writer, value_.isArrears)
    writer.name("is_display")
    booleanAdapter.toJson(writer, value_.isDisplay)
    writer.endObject()
  }
}

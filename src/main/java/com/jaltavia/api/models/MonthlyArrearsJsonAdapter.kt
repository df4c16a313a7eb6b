/*
 * Reads and writes MonthlyArrears as a JSON object with keys "bill_month" (a string) and
 * "payment_method", each handled by an adapter from the Moshi instance given at construction.
 * fromJson keeps both values in nullable locals while it scans, then builds the object after
 * endObject, failing on a missing key; toJson writes bill_month then payment_method and rejects a
 * null input.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MonthlyArrearsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonthlyArrears>(){
  private val options: JsonReader.Options = JsonReader.Options.of(
      "bill_month", "payment_method")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(), "billMonth")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
      moshi.adapter(PaymentMethod::class.java, setOf(), "paymentMethod")

  override fun toString(): String {
    // Capacity 36 is the label's exact length: 21 prefix characters, 14 for the name, 1 for ')'.
    val s = StringBuilder(36)
    s.append("GeneratedJsonAdapter(").append("MonthlyArrears").append(')')
    return s.toString()
  }

  override
  fun fromJson(reader: JsonReader): MonthlyArrears {
    var billMonth: String? = null
    var paymentMethod: PaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> billMonth = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("billMonth", "bill_month", reader)
        1 -> paymentMethod = this.paymentMethodAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
      }
    }
    reader.endObject()
    return MonthlyArrears(
        billMonth = billMonth ?: throw Util.missingProperty("billMonth", "bill_month", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: MonthlyArrears?) {
    // Only a non-null value can be written; callers that need JSON null wrap this adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bill_month")
    this.stringAdapter.toJson(writer, value_.billMonth)
    writer.name("payment_method")
    this.paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}

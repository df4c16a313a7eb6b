/*
 * Converts PaymentMethodDetailCvsPayment to and from a JSON object whose six keys are all
 * required. fromJson collects values into nullable locals while skipping unknown keys. After the
 * object closes, it checks that each field was seen and calls the primary constructor directly. No
 * parameter has a default, so there is no bit mask or reflective constructor. toJson writes every
 * key in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PaymentMethodDetailCvsPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodDetailCvsPayment>() {
    /**
     * Each name's position is the index selectName returns, so the when branches below must keep
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_use", "description",
        "payment_month", "start_date", "deadline", "fees")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isUse")

    /**
     * One adapter serves all four String fields: description, payment_month, start_date and
     * deadline.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fees")

    /**
     * 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(51)
            .append("GeneratedJsonAdapter(").append("PaymentMethodDetailCvsPayment").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): PaymentMethodDetailCvsPayment {
        var isUse: Boolean? = null
        var description: String? = null
        var paymentMonth: String? = null
        var startDate: String? = null
        var deadline: String? = null
        var fees: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; the key and its whole value are
            // skipped so parsing can go on.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails immediately through unexpectedNull, while an absent
                // key is only caught after endObject; a repeated key overwrites the earlier value.
                0 -> isUse = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isUse",
                        "is_use", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "description", "description", reader)
                2 -> paymentMonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "paymentMonth", "payment_month", reader)
                3 -> startDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startDate",
                        "start_date", reader)
                4 -> deadline = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deadline",
                        "deadline", reader)
                5 -> fees = intAdapter.fromJson(reader) ?: throw unexpectedNull("fees", "fees",
                        reader)
            }
        }
        reader.endObject()
        // The argument checks run in parameter order, so when several keys are absent the error
        // names the first one, for example is_use before fees.
        return PaymentMethodDetailCvsPayment(
                isUse = isUse ?: throw missingProperty("isUse", "is_use", reader),
                description = description ?: throw missingProperty("description", "description",
                        reader),
                paymentMonth = paymentMonth ?: throw missingProperty("paymentMonth", "payment_month",
                        reader),
                startDate = startDate ?: throw missingProperty("startDate", "start_date", reader),
                deadline = deadline ?: throw missingProperty("deadline", "deadline", reader),
                fees = fees ?: throw missingProperty("fees", "fees", reader))
    }

    /**
     * The null check comes first because every field is then read from value_ without further
     * checks; the keys are always written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodDetailCvsPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_use")
        booleanAdapter.toJson(writer, value_.isUse)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("payment_month")
        stringAdapter.toJson(writer, value_.paymentMonth)
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("deadline")
        stringAdapter.toJson(writer, value_.deadline)
        writer.name("fees")
        intAdapter.toJson(writer, value_.fees)
        writer.endObject()
    }
}

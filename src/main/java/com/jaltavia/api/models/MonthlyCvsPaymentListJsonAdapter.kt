/*
 * Converts between JSON objects with snake_case keys and MonthlyCvsPaymentList values using Moshi.
 * Strings, ints, booleans and the two nested lists are handled by adapters obtained once from the
 * Moshi instance at construction. fromJson reads keys in any order into local nullable slots,
 * skips unknown keys, and builds the object only after the closing brace, so each of the eight
 * keys must appear with a non-null value. toJson writes all eight keys back in a fixed order.
 * After construction the adapter holds no mutable state.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MonthlyCvsPaymentListJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyCvsPaymentList>() {

    /**
     * The order of this list fixes the index that selectName returns: bill_month is 0 and
     * is_confirming_payment is 7, matching the when branches in fromJson. Reordering the list
     * without renumbering those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bill_month",
            "monthly_cvs_payments", "bill_amount_total", "other_amounts", "cvs_settlement_fees",
            "bill_amount", "cvs_payment_deadline", "is_confirming_payment")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "billMonth")

    private val listOfCvsPaymentItemAdapter: JsonAdapter<List<CvsPaymentItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CvsPaymentItem::class.java),
                    emptySet(), "monthlyCvsPayments")

    /**
     * One adapter serves all three integer properties: bill_amount_total, cvs_settlement_fees and
     * bill_amount. In the same way, stringAdapter serves both string properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "billAmountTotal")

    private val listOfOtherAmountAdapter: JsonAdapter<List<OtherAmount>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OtherAmount::class.java),
                    emptySet(), "otherAmounts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isConfirmingPayment")

    /**
     * The capacity 43 is exactly the output length: 21 characters of the prefix, 21 of the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
                append("GeneratedJsonAdapter(")
                append("MonthlyCvsPaymentList")
                append(')')
            }

    override fun fromJson(reader: JsonReader): MonthlyCvsPaymentList {
        reader.beginObject()
        var billMonth: String? = null
        var monthlyCvsPayments: List<CvsPaymentItem>? = null
        var billAmountTotal: Int? = null
        var otherAmounts: List<OtherAmount>? = null
        var cvsSettlementFees: Int? = null
        var billAmount: Int? = null
        var cvsPaymentDeadline: String? = null
        var isConfirmingPayment: Boolean? = null
        // Keys may arrive in any order, and if a key repeats, its later value replaces the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here at once with a
                    // JsonDataException that names both the Kotlin and JSON names, rather than
                    // being treated as missing.
                    billMonth = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("billMonth", "bill_month", reader)
                }
                1 -> {
                    monthlyCvsPayments = listOfCvsPaymentItemAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("monthlyCvsPayments", "monthly_cvs_payments", reader)
                }
                2 -> {
                    billAmountTotal = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("billAmountTotal", "bill_amount_total", reader)
                }
                3 -> {
                    otherAmounts = listOfOtherAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("otherAmounts", "other_amounts", reader)
                }
                4 -> {
                    cvsSettlementFees = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cvsSettlementFees", "cvs_settlement_fees", reader)
                }
                5 -> {
                    billAmount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("billAmount", "bill_amount", reader)
                }
                6 -> {
                    cvsPaymentDeadline = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cvsPaymentDeadline", "cvs_payment_deadline", reader)
                }
                7 -> {
                    isConfirmingPayment = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isConfirmingPayment", "is_confirming_payment", reader)
                }
            }
        }
        // Missing keys are detected only after the whole object is consumed. The first absent
        // property in constructor order raises the error, so an object lacking both bill_month and
        // bill_amount reports bill_month.
        reader.endObject()
        return MonthlyCvsPaymentList(
            billMonth = billMonth ?: throw Util.missingProperty("billMonth", "bill_month", reader),
            monthlyCvsPayments = monthlyCvsPayments ?: throw Util.missingProperty("monthlyCvsPayments",
                    "monthly_cvs_payments", reader),
            billAmountTotal = billAmountTotal ?: throw Util.missingProperty("billAmountTotal", "bill_amount_total",
                    reader),
            otherAmounts = otherAmounts ?: throw Util.missingProperty("otherAmounts", "other_amounts", reader),
            cvsSettlementFees = cvsSettlementFees ?: throw Util.missingProperty("cvsSettlementFees",
                    "cvs_settlement_fees", reader),
            billAmount = billAmount ?: throw Util.missingProperty("billAmount", "bill_amount", reader),
            cvsPaymentDeadline = cvsPaymentDeadline ?: throw Util.missingProperty("cvsPaymentDeadline",
                    "cvs_payment_deadline", reader),
            isConfirmingPayment = isConfirmingPayment ?: throw Util.missingProperty("isConfirmingPayment",
                    "is_confirming_payment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonthlyCvsPaymentList?) {
        // A null top-level value is rejected; wrapping this adapter with nullSafe() writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always written, in the same order as the options list.
        writer.name("bill_month")
        stringAdapter.toJson(writer, value_.billMonth)
        writer.name("monthly_cvs_payments")
        listOfCvsPaymentItemAdapter.toJson(writer, value_.monthlyCvsPayments)
        writer.name("bill_amount_total")
        intAdapter.toJson(writer, value_.billAmountTotal)
        writer.name("other_amounts")
        listOfOtherAmountAdapter.toJson(writer, value_.otherAmounts)
        writer.name("cvs_settlement_fees")
        intAdapter.toJson(writer, value_.cvsSettlementFees)
        writer.name("bill_amount")
        intAdapter.toJson(writer, value_.billAmount)
        writer.name("cvs_payment_deadline")
        stringAdapter.toJson(writer, value_.cvsPaymentDeadline)
        writer.name("is_confirming_payment")
        booleanAdapter.toJson(writer, value_.isConfirmingPayment)
        writer.endObject()
    }
}

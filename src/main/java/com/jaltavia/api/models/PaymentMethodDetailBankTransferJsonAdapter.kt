/*
 * Converts PaymentMethodDetailBankTransfer to and from a JSON object with snake_case keys, using
 * per-type Moshi adapters created once per adapter instance. fromJson reads each key into a
 * nullable local and skips unknown keys. It then builds the object through the primary constructor
 * when bank_info was present. Otherwise it uses Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes the five keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class PaymentMethodDetailBankTransferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodDetailBankTransfer>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_use", "debit_month",
        "debit_date", "fees", "bank_info")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isUse")

    /**
     * Shared by debit_month and debit_date.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "debitMonth")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fees")

    private val nullableBankInfoAdapter: JsonAdapter<BankInfo?> =
            moshi.adapter(BankInfo::class.java, emptySet(), "bankInfo")

    @Volatile
    private var constructorRef: Constructor<PaymentMethodDetailBankTransfer>? = null

    /**
     * 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(53)
            .append("GeneratedJsonAdapter(").append("PaymentMethodDetailBankTransfer").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): PaymentMethodDetailBankTransfer {
        var isUse: Boolean? = null
        var debitMonth: String? = null
        var debitDate: String? = null
        var fees: Int? = null
        var bankInfo: BankInfo? = null

        reader.beginObject()
        // All bits start set and bit 4 stands for bankInfo. It is cleared whenever bank_info
        // appears, even as an explicit null, so a present null is passed on rather than replaced
        // by the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed with its value so the loop can go on to the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null in a non-nullable field fails at once; a repeated key
                // overwrites the earlier value.
                0 -> isUse = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isUse",
                        "is_use", reader)
                1 -> debitMonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "debitMonth", "debit_month", reader)
                2 -> debitDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "debitDate", "debit_date", reader)
                3 -> fees = intAdapter.fromJson(reader) ?: throw unexpectedNull("fees", "fees",
                        reader)
                4 -> {
                    bankInfo = nullableBankInfoAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
            }
        }
        reader.endObject()
        // -17 has every bit set except bit 4, so this branch runs only when bank_info was read (-1
        // and -17 = -17).
        return if (mask0 == -17) {
            PaymentMethodDetailBankTransfer(
                    isUse = isUse ?: throw missingProperty("isUse", "is_use", reader),
                    debitMonth = debitMonth ?: throw missingProperty("debitMonth", "debit_month",
                            reader),
                    debitDate = debitDate ?: throw missingProperty("debitDate", "debit_date",
                            reader),
                    fees = fees ?: throw missingProperty("fees", "fees", reader),
                    bankInfo = bankInfo)
        } else {
            // The trailing Int mask and marker parameters match the constructor Kotlin generates
            // for default arguments; set bits tell it which parameters take their declared
            // defaults.
            val localConstructor: Constructor<PaymentMethodDetailBankTransfer> =
                    this.constructorRef ?: PaymentMethodDetailBankTransfer::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, BankInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Missing required fields still throw here, and bit 4 left set in mask0 makes bankInfo
            // take its default.
            localConstructor.newInstance(
                    isUse ?: throw missingProperty("isUse", "is_use", reader),
                    debitMonth ?: throw missingProperty("debitMonth", "debit_month", reader),
                    debitDate ?: throw missingProperty("debitDate", "debit_date", reader),
                    fees ?: throw missingProperty("fees", "fees", reader),
                    bankInfo,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodDetailBankTransfer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_use")
        booleanAdapter.toJson(writer, value_.isUse)
        writer.name("debit_month")
        stringAdapter.toJson(writer, value_.debitMonth)
        writer.name("debit_date")
        stringAdapter.toJson(writer, value_.debitDate)
        writer.name("fees")
        intAdapter.toJson(writer, value_.fees)
        writer.name("bank_info")
        nullableBankInfoAdapter.toJson(writer, value_.bankInfo)
        writer.endObject()
    }
}

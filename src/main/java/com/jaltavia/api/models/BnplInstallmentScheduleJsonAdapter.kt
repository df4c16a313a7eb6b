/*
 * Converts BnplInstallmentSchedule objects to and from JSON objects with Moshi. fromJson matches
 * each key against options and reads values through the int, boolean and nullable string adapters.
 * It then builds the object directly, or through a cached reflective constructor when payment_date
 * was absent so its default applies. toJson writes all four keys in a fixed order. The only shared
 * mutable state is constructorRef, which is filled on first use.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BnplInstallmentScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<BnplInstallmentSchedule>() {
    /**
     * The indexes 0 to 3 of these keys are the cases that selectName returns in fromJson, so their
     * order must stay in step with that when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nth",
        "is_confirming_payment",
        "installment_amount",
        "payment_date"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "nth"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isConfirmingPayment"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentDate"
    )

    // Cached constructor taking the default-argument mask and marker
    @Volatile
    private var constructorRef: Constructor<BnplInstallmentSchedule>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BnplInstallmentSchedule").append(')')
    }

    override fun fromJson(reader: JsonReader): BnplInstallmentSchedule {
        var nth: Int? = null
        var isConfirmingPayment: Boolean? = null
        var installmentAmount: Int? = null
        var paymentDate: String? = null
        // Bit 3 (value 8) stands for paymentDate, the fourth constructor parameter; it stays set
        // while that key is missing so the constructor uses its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws at once, while a missing key
                // is caught only after the loop.
                0 -> nth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nth", "nth", reader
                )
                1 -> isConfirmingPayment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isConfirmingPayment", "is_confirming_payment", reader
                )
                2 -> installmentAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "installmentAmount", "installment_amount", reader
                )
                3 -> {
                    paymentDate = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into -9, which marks paymentDate as supplied even
                    // when its value is null.
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()

        // A mask of -9 means every defaulted field was present, so the primary constructor is
        // called; otherwise the mask tells the default-argument constructor which defaults to
        // fill.
        return if (mask0 == -9) {
            BnplInstallmentSchedule(
                nth = nth ?: throw Util.missingProperty("nth", "nth", reader),
                isConfirmingPayment = isConfirmingPayment ?: throw Util.missingProperty("isConfirmingPayment", "is_confirming_payment", reader),
                installmentAmount = installmentAmount ?: throw Util.missingProperty("installmentAmount", "installment_amount", reader),
                paymentDate = paymentDate,
            )
        } else {
            // The constructor is looked up once and cached; concurrent first calls may each look
            // it up and store the same constructor.
            val localConstructor: Constructor<BnplInstallmentSchedule> = this.constructorRef
                ?: BnplInstallmentSchedule::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            val constructorNth = nth
            val constructorIsConfirmingPayment = isConfirmingPayment
            val constructorInstallmentAmount = installmentAmount
            // The last two arguments are the mask, for example -1 when payment_date was absent,
            // and the null marker that the constructor signature requires.
            localConstructor.newInstance(
                constructorNth ?: throw Util.missingProperty("nth", "nth", reader),
                constructorIsConfirmingPayment ?: throw Util.missingProperty("isConfirmingPayment", "is_confirming_payment", reader),
                constructorInstallmentAmount ?: throw Util.missingProperty("installmentAmount", "installment_amount", reader),
                paymentDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BnplInstallmentSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as in options.
        writer.beginObject()
        writer.name("nth")
        intAdapter.toJson(writer, value_.nth)
        writer.name("is_confirming_payment")
        booleanAdapter.toJson(writer, value_.isConfirmingPayment)
        writer.name("installment_amount")
        intAdapter.toJson(writer, value_.installmentAmount)
        writer.name("payment_date")
        nullableStringAdapter.toJson(writer, value_.paymentDate)
        writer.endObject()
    }
}

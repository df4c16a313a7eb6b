/*
 * Converts the MonthlyBilling model to and from a JSON object whose snake_case keys map onto its
 * eleven properties. fromJson reads the object once and sends each key through the options table
 * to an adapter for that property's type. It records in a bit mask which of the five trailing
 * optional properties appeared. It then builds the model with the plain constructor when all five
 * were present, or otherwise with a defaulting constructor that it finds by reflection once and
 * caches in constructorRef. toJson writes every property back under the same keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to look up the delegate adapters once, at construction; every later
 * read and write reuses them.
 */
class MonthlyBillingJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyBilling>() {
    /**
     * The position of each name here is the index selectName returns, so it fixes both the when
     * branch and the mask bit for that property; inserting or reordering names means changing both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("bill_month",
                    "confirm_date",
                    "payment_method",
                    "status",
                    "is_arrears",
                    "account_transfer_request_status",
                    "cvs_payment_info",
                    "bank_transfer_payment_info",
                    "bank_transfer_failure_info",
                    "payment_date",
                    "bill_amount_total")

    /**
     * Serves both required string properties, billMonth and confirmDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "billMonth")
    private val paymentMethodAdapter: JsonAdapter<PaymentMethod> = moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")
    private val statusAdapter: JsonAdapter<MonthlyBilling.Status> = moshi.adapter(MonthlyBilling.Status::class.java, emptySet(), "status")
    /**
     * Looked up with the primitive boolean type, the same type the defaulting constructor lookup
     * below uses for isArrears.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isArrears")
    private val accountTransferRequestStatusAdapter: JsonAdapter<AccountTransferRequestStatus> = moshi.adapter(AccountTransferRequestStatus::class.java, emptySet(), "accountTransferRequestStatus")
    /**
     * This adapter, the next two and the two after them feed properties that may be JSON null; a
     * null read here is stored as it is rather than rejected.
     */
    private val nullableCvsPaymentInfoAdapter: JsonAdapter<CvsPaymentInfo?> = moshi.adapter(CvsPaymentInfo::class.java, emptySet(), "cvsPaymentInfo")
    private val nullableBankTransferPaymentInfoAdapter: JsonAdapter<BankTransferPaymentInfo?> = moshi.adapter(BankTransferPaymentInfo::class.java, emptySet(), "bankTransferPaymentInfo")
    private val nullableBankTransferFailureInfoAdapter: JsonAdapter<BankTransferFailureInfo?> = moshi.adapter(BankTransferFailureInfo::class.java, emptySet(), "bankTransferFailureInfo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentDate")
    /**
     * Uses the boxed Int type so that billAmountTotal can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "billAmountTotal")

    /**
     * Stays null until the first fromJson call that needs the defaulting constructor; the volatile
     * write lets calls on other threads see the cached value, and two threads that race only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MonthlyBilling>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MonthlyBilling)"

    /**
     * A required key that arrives as JSON null fails at once with unexpectedNull, while a required
     * key that never appears fails only after the object ends, through missingProperty; a repeated
     * key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): MonthlyBilling {
        reader.beginObject()
        // Each optional property that was read clears its bit in the mask
        var mask = -1
        // Each local stays null until its key is read, so after the loop a null required property
        // means its key never appeared.
        var billMonth: String? = null
        var confirmDate: String? = null
        var paymentMethod: PaymentMethod? = null
        var status: MonthlyBilling.Status? = null
        var isArrears: Boolean? = null
        var accountTransferRequestStatus: AccountTransferRequestStatus? = null
        var cvsPaymentInfo: CvsPaymentInfo? = null
        var bankTransferPaymentInfo: BankTransferPaymentInfo? = null
        var bankTransferFailureInfo: BankTransferFailureInfo? = null
        var paymentDate: String? = null
        var billAmountTotal: Int? = null
        while (reader.hasNext()) {
            // selectName consumes the name, so each branch reads exactly one value next.
            when (reader.selectName(options)) {
                0 -> {
                    billMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billMonth", "bill_month", reader)
                }
                1 -> {
                    confirmDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmDate", "confirm_date", reader)
                }
                2 -> {
                    paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                }
                3 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                4 -> {
                    isArrears = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isArrears", "is_arrears", reader)
                }
                5 -> {
                    accountTransferRequestStatus = accountTransferRequestStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accountTransferRequestStatus", "account_transfer_request_status", reader)
                }
                6 -> {
                    cvsPaymentInfo = nullableCvsPaymentInfoAdapter.fromJson(reader)
                    // Clears bit 6: from -1 (all bits set) this gives -65. The bit is cleared even
                    // when the value read was null, so an explicit null counts as present and
                    // replaces any default.
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    bankTransferPaymentInfo = nullableBankTransferPaymentInfoAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    bankTransferFailureInfo = nullableBankTransferFailureInfoAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    paymentDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    billAmountTotal = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                -1 -> {
                    // Names outside options give -1; they are dropped along with their values, so
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before the required-property checks, so missingProperty errors are
        // raised only after the whole object has been read.
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used
        if (mask == -1985) {
            // -1985 is -1 with bits 6 to 10 cleared (64 + 128 + 256 + 512 + 1024 = 1984). If only
            // cvs_payment_info were absent, the mask would be -1985 + 64 = -1921 and this path
            // would be skipped.
            return MonthlyBilling(billMonth
                    ?: throw Util.missingProperty("billMonth", "bill_month", reader), confirmDate
                    ?: throw Util.missingProperty("confirmDate", "confirm_date", reader), paymentMethod
                    ?: throw Util.missingProperty("paymentMethod", "payment_method", reader), status
                    ?: throw Util.missingProperty("status", "status", reader), isArrears
                    ?: throw Util.missingProperty("isArrears", "is_arrears", reader), accountTransferRequestStatus
                    ?: throw Util.missingProperty("accountTransferRequestStatus", "account_transfer_request_status", reader),
                    cvsPaymentInfo, bankTransferPaymentInfo, bankTransferFailureInfo, paymentDate,
                    billAmountTotal)
        }
        // Otherwise the synthetic constructor fills in the defaults of the absent properties
        val localConstructor: Constructor<MonthlyBilling> = this.constructorRef
                ?: MonthlyBilling::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        PaymentMethod::class.java, MonthlyBilling.Status::class.java,
                        Boolean::class.javaPrimitiveType, AccountTransferRequestStatus::class.java,
                        CvsPaymentInfo::class.java, BankTransferPaymentInfo::class.java,
                        BankTransferFailureInfo::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing mask tells the constructor which optional parameters get their declared
        // defaults: a bit still set at 6 to 10 means that key was absent. The final null fills the
        // marker parameter. The extra primitive Int and marker types in the lookup above match
        // these two arguments.
        return localConstructor.newInstance(billMonth
                ?: throw Util.missingProperty("billMonth", "bill_month", reader), confirmDate
                ?: throw Util.missingProperty("confirmDate", "confirm_date", reader), paymentMethod
                ?: throw Util.missingProperty("paymentMethod", "payment_method", reader), status
                ?: throw Util.missingProperty("status", "status", reader), isArrears
                ?: throw Util.missingProperty("isArrears", "is_arrears", reader), accountTransferRequestStatus
                ?: throw Util.missingProperty("accountTransferRequestStatus", "account_transfer_request_status", reader),
                cvsPaymentInfo, bankTransferPaymentInfo, bankTransferFailureInfo, paymentDate,
                billAmountTotal, mask, null)
    }

    /**
     * Writes all eleven keys in the same order as options, optional ones included even when their
     * value is null; how those nulls appear is left to the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: MonthlyBilling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bill_month")
        stringAdapter.toJson(writer, value_.billMonth)
        writer.name("confirm_date")
        stringAdapter.toJson(writer, value_.confirmDate)
        writer.name("payment_method")
        paymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("is_arrears")
        booleanAdapter.toJson(writer, value_.isArrears)
        writer.name("account_transfer_request_status")
        accountTransferRequestStatusAdapter.toJson(writer, value_.accountTransferRequestStatus)
        writer.name("cvs_payment_info")
        nullableCvsPaymentInfoAdapter.toJson(writer, value_.cvsPaymentInfo)
        writer.name("bank_transfer_payment_info")
        nullableBankTransferPaymentInfoAdapter.toJson(writer, value_.bankTransferPaymentInfo)
        writer.name("bank_transfer_failure_info")
        nullableBankTransferFailureInfoAdapter.toJson(writer, value_.bankTransferFailureInfo)
        writer.name("payment_date")
        nullableStringAdapter.toJson(writer, value_.paymentDate)
        writer.name("bill_amount_total")
        nullableIntAdapter.toJson(writer, value_.billAmountTotal)
        writer.endObject()
    }
}

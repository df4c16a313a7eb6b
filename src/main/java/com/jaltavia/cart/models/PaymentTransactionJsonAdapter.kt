/*
 * Converts PaymentTransaction to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once, looks up each key's position in a fixed options table,
 * stores the value in a local and clears that position's bit in an int mask. When all eighteen
 * keys were seen it calls the primary constructor; otherwise it passes the mask to Kotlin's
 * synthetic default-arguments constructor, fetched by reflection once and cached, so only the
 * missing properties take their defaults. toJson writes the same eighteen keys back in table
 * order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PaymentTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTransaction>() {
    /**
     * The order of these names fixes the index selectName returns, and each index is tied to one
     * branch in fromJson and to bit 1 shl index in the mask; inserting or reordering a name means
     * shifting all of those together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_type", "bank_name", "bank_number", "branch_name", "branch_number", "account_type", "account_type_name", "account_number", "account_name", "transfer_code", "payment_due_date", "sales", "payment_fee", "cvs_payment_reservation_number", "cvs_payment_customer_number", "cvs_payment_received_agency", "cvs_payment_confirm_number", "bnpl_is_applied_bank_transfer")

    /**
     * Each delegate adapter is resolved from the Moshi instance once here and shared by every
     * field of that type; the last argument only names a property for Moshi's error messages.
     */
    private val paymentMethodTypeAdapter: JsonAdapter<PaymentTransaction.PaymentMethodType?> = moshi.adapter(PaymentTransaction.PaymentMethodType::class.java, emptySet(), "paymentMethodType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bankName")

    /**
     * javaObjectType requests boxed Integer, so a JSON null can be read into the nullable Int
     * instead of failing the way a primitive int adapter would.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sales")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bnplIsAppliedBankTransfer")

    @Volatile
    private var constructorRef: Constructor<PaymentTransaction>? = null

    /**
     * Moshi uses this text when naming the adapter in its diagnostics.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentTransaction").append(')')
    }

    /**
     * Reading has no side effects beyond the cached constructor: any key not in options is
     * skipped, and a repeated key overwrites the earlier value while its bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): PaymentTransaction {
        reader.beginObject()
        // Starts with every bit set, meaning "use the default"; each key found clears bit i for
        // option index i. Example: a payload with only bank_name and sales ends as -1 and not 0x2
        // and not 0x800, so the synthetic constructor still fills the other sixteen properties
        // from their defaults.
        var mask0 = -1
        var paymentMethodType: PaymentTransaction.PaymentMethodType? = null
        var bankName: String? = null
        var bankNumber: String? = null
        var branchName: String? = null
        var branchNumber: String? = null
        var accountType: String? = null
        var accountTypeName: String? = null
        var accountNumber: String? = null
        var accountName: String? = null
        var transferCode: String? = null
        var paymentDueDate: String? = null
        var sales: Int? = null
        var paymentFee: Int? = null
        var cvsPaymentReservationNumber: String? = null
        var cvsPaymentCustomerNumber: String? = null
        var cvsPaymentReceivedAgency: String? = null
        var cvsPaymentConfirmNumber: String? = null
        var bnplIsAppliedBankTransfer: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returned -1 without consuming the unmatched name, so both the
                    // name and its whole value must be skipped to keep the reader aligned with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentMethodType = this.paymentMethodTypeAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so a key sent as null counts as present and
                    // the null is passed straight to the constructor.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bankName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    bankNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    branchName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    branchNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    accountType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    accountTypeName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    accountNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    accountName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    transferCode = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    paymentDueDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    sales = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    paymentFee = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    cvsPaymentReservationNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    cvsPaymentCustomerNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    cvsPaymentReceivedAgency = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    cvsPaymentConfirmNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    bnplIsAppliedBankTransfer = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        // Must match the earlier beginObject before a value is built, otherwise the reader is left
        // inside this object for the caller.
        reader.endObject()
        // Every field was present: the primary constructor can be used directly
        if (mask0 == 0x0003ffff.inv()) {
            return PaymentTransaction(
                paymentMethodType = paymentMethodType,
                bankName = bankName,
                bankNumber = bankNumber,
                branchName = branchName,
                branchNumber = branchNumber,
                accountType = accountType,
                accountTypeName = accountTypeName,
                accountNumber = accountNumber,
                accountName = accountName,
                transferCode = transferCode,
                paymentDueDate = paymentDueDate,
                sales = sales,
                paymentFee = paymentFee,
                cvsPaymentReservationNumber = cvsPaymentReservationNumber,
                cvsPaymentCustomerNumber = cvsPaymentCustomerNumber,
                cvsPaymentReceivedAgency = cvsPaymentReceivedAgency,
                cvsPaymentConfirmNumber = cvsPaymentConfirmNumber,
                bnplIsAppliedBankTransfer = bnplIsAppliedBankTransfer
            )
        }
        // Reads the volatile field once into a local so the null check and later use see the same
        // reference.
        val localConstructor: Constructor<PaymentTransaction>? = this.constructorRef
        // The parameter list mirrors the synthetic constructor Kotlin emits for classes with
        // default arguments: the eighteen property types, then a primitive int for the mask, then
        // the marker class; one type out of order here makes the lookup throw
        // NoSuchMethodException.
        val constructor: Constructor<PaymentTransaction> = localConstructor ?: PaymentTransaction::class.java.getDeclaredConstructor(
            PaymentTransaction.PaymentMethodType::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing mask0 tells the synthetic constructor which parameters to replace with
        // defaults, and the marker slot is only there to tell it apart from other constructors, so
        // null is passed for it.
        return constructor.newInstance(
            paymentMethodType,
            bankName,
            bankNumber,
            branchName,
            branchNumber,
            accountType,
            accountTypeName,
            accountNumber,
            accountName,
            transferCode,
            paymentDueDate,
            sales,
            paymentFee,
            cvsPaymentReservationNumber,
            cvsPaymentCustomerNumber,
            cvsPaymentReceivedAgency,
            cvsPaymentConfirmNumber,
            bnplIsAppliedBankTransfer,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON key in the same order as options; each value, null or
     * not, goes through its delegate adapter, and whether a null ends up in the output depends on
     * that adapter and the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentTransaction?) {
        // A null root value is rejected here; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_type")
        this.paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("bank_name")
        this.stringAdapter.toJson(writer, value_.bankName)
        writer.name("bank_number")
        this.stringAdapter.toJson(writer, value_.bankNumber)
        writer.name("branch_name")
        this.stringAdapter.toJson(writer, value_.branchName)
        writer.name("branch_number")
        this.stringAdapter.toJson(writer, value_.branchNumber)
        writer.name("account_type")
        this.stringAdapter.toJson(writer, value_.accountType)
        writer.name("account_type_name")
        this.stringAdapter.toJson(writer, value_.accountTypeName)
        writer.name("account_number")
        this.stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("account_name")
        this.stringAdapter.toJson(writer, value_.accountName)
        writer.name("transfer_code")
        this.stringAdapter.toJson(writer, value_.transferCode)
        writer.name("payment_due_date")
        this.stringAdapter.toJson(writer, value_.paymentDueDate)
        writer.name("sales")
        this.integerAdapter.toJson(writer, value_.sales)
        writer.name("payment_fee")
        this.integerAdapter.toJson(writer, value_.paymentFee)
        writer.name("cvs_payment_reservation_number")
        this.stringAdapter.toJson(writer, value_.cvsPaymentReservationNumber)
        writer.name("cvs_payment_customer_number")
        this.stringAdapter.toJson(writer, value_.cvsPaymentCustomerNumber)
        writer.name("cvs_payment_received_agency")
        this.stringAdapter.toJson(writer, value_.cvsPaymentReceivedAgency)
        writer.name("cvs_payment_confirm_number")
        this.stringAdapter.toJson(writer, value_.cvsPaymentConfirmNumber)
        writer.name("bnpl_is_applied_bank_transfer")
        this.booleanAdapter.toJson(writer, value_.bnplIsAppliedBankTransfer)
        writer.endObject()
    }
}

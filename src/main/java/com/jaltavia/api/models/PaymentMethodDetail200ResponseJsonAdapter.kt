/*
 * Reads and writes PaymentMethodDetail200Response as a JSON object with Moshi, handing each nested
 * section to an adapter taken from the Moshi instance at construction. fromJson matches keys by
 * their position in options and uses a bit mask to record whether status appeared. It then builds
 * the result with the primary constructor, or with the cached reflective defaults constructor when
 * status was absent. toJson writes all four fields in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodDetail200ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodDetail200Response>() {
    /**
     * selectName returns the index of the matched key in this list, so this order must match
     * branches 0 to 3 in fromJson; unmatched keys yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cvs_payment",
        "bank_transfer",
        "account_transfer_request_status",
        "status"
    )

    private val paymentMethodDetailCvsPaymentAdapter:
            JsonAdapter<PaymentMethodDetailCvsPayment> =
        moshi.adapter(PaymentMethodDetailCvsPayment::class.java, emptySet(), "cvsPayment")

    private val paymentMethodDetailBankTransferAdapter:
            JsonAdapter<PaymentMethodDetailBankTransfer> =
        moshi.adapter(PaymentMethodDetailBankTransfer::class.java, emptySet(), "bankTransfer")

    private val accountTransferRequestStatusAdapter:
            JsonAdapter<AccountTransferRequestStatus> =
        moshi.adapter(AccountTransferRequestStatus::class.java, emptySet(),
                "accountTransferRequestStatus")

    /**
     * Uses the boxed Integer type so a JSON null is read as a Kotlin null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /**
     * Volatile makes a constructor stored by one thread visible to others; concurrent first calls
     * may each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethodDetail200Response>? = null

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("PaymentMethodDetail200Response").append(')') }

    override fun fromJson(reader: JsonReader): PaymentMethodDetail200Response {
        var cvsPayment: PaymentMethodDetailCvsPayment? = null
        var bankTransfer: PaymentMethodDetailBankTransfer? = null
        var accountTransferRequestStatus: AccountTransferRequestStatus? = null
        var status: Int? = null
        // Starts with every bit set, meaning each parameter still takes its default; only bit 3,
        // for status, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required section fails here with unexpectedNull,
                // while a missing key fails later with missingProperty; a repeated key overwrites
                // the earlier value.
                0 -> cvsPayment =
                    paymentMethodDetailCvsPaymentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cvsPayment", "cvs_payment", reader)

                1 -> bankTransfer =
                    paymentMethodDetailBankTransferAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bankTransfer", "bank_transfer", reader)

                2 -> accountTransferRequestStatus =
                    accountTransferRequestStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountTransferRequestStatus",
                                "account_transfer_request_status", reader)

                3 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    // Clears bit 3 (0xfffffff7 is the inverse of 8) even when the value read is
                    // null, because an explicit null still counts as given.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff7, which is -9, only when status appeared, for example as "status":
        // null; every argument is then known and the primary constructor suffices.
        if (mask0 == 0xfffffff7.toInt()) {
            return PaymentMethodDetail200Response(
                cvsPayment = cvsPayment ?: throw Util.missingProperty("cvsPayment", "cvs_payment",
                        reader),
                bankTransfer = bankTransfer ?: throw Util.missingProperty("bankTransfer",
                        "bank_transfer", reader),
                accountTransferRequestStatus = accountTransferRequestStatus ?: throw
                    Util.missingProperty("accountTransferRequestStatus",
                            "account_transfer_request_status", reader),
                status = status
            )
        } else {
            // Here mask0 is still -1, so set bit 3 tells the synthetic constructor to use the
            // declared default for status; its two extra parameters are the int mask and a marker.
            val localConstructor = constructorRef ?:
                PaymentMethodDetail200Response::class.java.getDeclaredConstructor(
                    PaymentMethodDetailCvsPayment::class.java,
                    PaymentMethodDetailBankTransfer::class.java,
                    AccountTransferRequestStatus::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).let {
                    constructorRef = it
                    it
                }
            // Passes null for the marker; the status argument is ignored because its mask bit is
            // set.
            return localConstructor.newInstance(
                cvsPayment ?: throw Util.missingProperty("cvsPayment", "cvs_payment", reader),
                bankTransfer ?: throw Util.missingProperty("bankTransfer", "bank_transfer", reader),
                accountTransferRequestStatus ?: throw Util.missingProperty(
                        "accountTransferRequestStatus", "account_transfer_request_status", reader),
                status,
                mask0,
                null
            )
        }
    }

    /**
     * Emits keys in the same order as options, and status is passed to its adapter even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodDetail200Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cvs_payment")
        paymentMethodDetailCvsPaymentAdapter.toJson(writer, value_.cvsPayment)
        writer.name("bank_transfer")
        paymentMethodDetailBankTransferAdapter.toJson(writer, value_.bankTransfer)
        writer.name("account_transfer_request_status")
        accountTransferRequestStatusAdapter.toJson(writer, value_.accountTransferRequestStatus)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

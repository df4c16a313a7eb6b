/*
 * Converts between a JSON object with snake_case keys and the Billing model using Moshi. Each
 * field is read and written by a child adapter, which is fetched from the Moshi instance once,
 * when this adapter is constructed. fromJson gathers the fields into locals and throws when a
 * required field is null or absent. It also records in a bitmask which of the four nullable fields
 * appeared, and that mask decides whether Billing is built directly or through a constructor found
 * by reflection and cached in constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BillingJsonAdapter(moshi: Moshi) : JsonAdapter<Billing>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must stay in step with
   * the when branches in fromJson; for example, "payment_method" is index 1 and "payment_date" is
   * index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bill_month", "payment_method",
      "status", "is_arrears", "bill_amount_total", "account_transfer_request_status",
      "cvs_payment_info", "bank_transfer_payment_info", "bank_transfer_failure_info",
      "payment_date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "billMonth")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

  private val statusAdapter: JsonAdapter<Billing.Status> =
      moshi.adapter(Billing.Status::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isArrears")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "billAmountTotal")

  private val accountTransferRequestStatusAdapter: JsonAdapter<AccountTransferRequestStatus> =
      moshi.adapter(AccountTransferRequestStatus::class.java, emptySet(),
      "accountTransferRequestStatus")

  private val nullableCvsPaymentInfoAdapter: JsonAdapter<CvsPaymentInfo?> =
      moshi.adapter(CvsPaymentInfo::class.java, emptySet(), "cvsPaymentInfo")

  private val nullableBankTransferPaymentInfoAdapter: JsonAdapter<BankTransferPaymentInfo?> =
      moshi.adapter(BankTransferPaymentInfo::class.java, emptySet(), "bankTransferPaymentInfo")

  private val nullableBankTransferFailureInfoAdapter: JsonAdapter<BankTransferFailureInfo?> =
      moshi.adapter(BankTransferFailureInfo::class.java, emptySet(), "bankTransferFailureInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentDate")

  /**
   * Holds the constructor after the first reflective lookup, so later reads skip
   * getDeclaredConstructor. Because the field is volatile, a stored reference is visible to other
   * threads, and concurrent first calls may each look the constructor up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<Billing>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Billing").append(')') }

  /**
   * Reads exactly one object and skips unknown keys; if a key repeats, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): Billing {
    var billMonth: String? = null
    var paymentMethod: PaymentMethod? = null
    var status: Billing.Status? = null
    var isArrears: Boolean? = null
    var billAmountTotal: Int? = null
    var accountTransferRequestStatus: AccountTransferRequestStatus? = null
    var cvsPaymentInfo: CvsPaymentInfo? = null
    var bankTransferPaymentInfo: BankTransferPaymentInfo? = null
    var bankTransferFailureInfo: BankTransferFailureInfo? = null
    var paymentDate: String? = null
    // All 32 bits start set. Reading cvs_payment_info, bank_transfer_payment_info,
    // bank_transfer_failure_info or payment_date clears bit 6, 7, 8 or 9 respectively, even when
    // the JSON value is null, so an explicit null is kept rather than replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Required fields reject an explicit JSON null here with unexpectedNull; an absent key
            // is only caught after the loop, by missingProperty.
            billMonth = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("billMonth", "bill_month", reader)
        }
        1 -> {
            paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("paymentMethod", "payment_method", reader)
        }
        2 -> {
            status = statusAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("status", "status", reader)
        }
        3 -> {
            isArrears = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isArrears", "is_arrears", reader)
        }
        4 -> {
            billAmountTotal = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("billAmountTotal", "bill_amount_total", reader)
        }
        5 -> {
            accountTransferRequestStatus = accountTransferRequestStatusAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("accountTransferRequestStatus", "account_transfer_request_status", reader)
        }
        6 -> {
            cvsPaymentInfo = nullableCvsPaymentInfoAdapter.fromJson(reader)
            // 0xffffffbf has every bit set except 0x40, which is bit 6, matching cvsPaymentInfo's
            // place as the seventh constructor parameter.
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            bankTransferPaymentInfo = nullableBankTransferPaymentInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            bankTransferFailureInfo = nullableBankTransferFailureInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            paymentDate = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc3f is -1 with bits 6 through 9 cleared, so this branch runs only when all four
    // optional keys were present. Otherwise, with only cvs_payment_info and payment_date present,
    // for example, the mask is 0xfffffdbf. Bits 7 and 8 stay set and are passed as the mask
    // argument of the synthetic defaults constructor, which then uses the declared defaults for
    // bankTransferPaymentInfo and bankTransferFailureInfo instead of the null locals.
    return if (mask0 == 0xfffffc3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Billing(
          billMonth = billMonth ?: throw Util.missingProperty("billMonth", "bill_month", reader),
          paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          isArrears = isArrears ?: throw Util.missingProperty("isArrears", "is_arrears", reader),
          billAmountTotal = billAmountTotal ?: throw Util.missingProperty("billAmountTotal", "bill_amount_total", reader),
          accountTransferRequestStatus = accountTransferRequestStatus ?: throw Util.missingProperty("accountTransferRequestStatus", "account_transfer_request_status", reader),
          cvsPaymentInfo = cvsPaymentInfo,
          bankTransferPaymentInfo = bankTransferPaymentInfo,
          bankTransferFailureInfo = bankTransferFailureInfo,
          paymentDate = paymentDate
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?:
          Billing::class.java.getDeclaredConstructor(String::class.java, PaymentMethod::class.java,
          Billing.Status::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, AccountTransferRequestStatus::class.java,
          CvsPaymentInfo::class.java, BankTransferPaymentInfo::class.java,
          BankTransferFailureInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
          .newInstance(
          billMonth ?: throw Util.missingProperty("billMonth", "bill_month", reader),
          paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          isArrears ?: throw Util.missingProperty("isArrears", "is_arrears", reader),
          billAmountTotal ?: throw Util.missingProperty("billAmountTotal", "bill_amount_total", reader),
          accountTransferRequestStatus ?: throw Util.missingProperty("accountTransferRequestStatus", "account_transfer_request_status", reader),
          cvsPaymentInfo,
          bankTransferPaymentInfo,
          bankTransferFailureInfo,
          paymentDate,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Rejects a null Billing instead of writing JSON null, and the exception text points to nullSafe
   * for that case. Each optional field goes through its own adapter, so a null one reaches the
   * writer as a null value.
   */
  override fun toJson(writer: JsonWriter, value_: Billing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bill_month")
    stringAdapter.toJson(writer, value_.billMonth)
    writer.name("payment_method")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("is_arrears")
    booleanAdapter.toJson(writer, value_.isArrears)
    writer.name("bill_amount_total")
    intAdapter.toJson(writer, value_.billAmountTotal)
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
    writer.endObject()
  }
}

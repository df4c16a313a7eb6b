/*
 * Converts a convenience-store payment list response into the view data for the barcode payment
 * screen, and turns each extra charge into its own display row. The barcode is decoded from Base64
 * into a bitmap, and the amounts and deadline are formatted into text. The logo list and the
 * other-amount rows keep the response's order.
 */
package app.billing.mapper

import android.graphics.BitmapFactory
import android.util.Base64

import com.jaltavia.api.models.CvsPaymentItem
import com.jaltavia.api.models.CvsPaymentList200Response
import com.jaltavia.api.models.OtherAmount

import formatter.formatAmount
import formatter.formatDate

import java.time.LocalDate

import renretec.OtherAmountViewData
import renretec.RenretecCvsImage
import renretec.RenretecViewData

/**
 * Only the first RENRETEC entry supplies the barcode. The function throws RuntimeException if there
 * is none or if its bytes are not a decodable image.
 */
fun CvsPaymentList200Response.toCvsPaymentDetailModel(): RenretecViewData {

    val barcodeItem = this.cvsList.monthlyCvsPayments.firstOrNull { it.cvsType == CvsPaymentItem.CvsType.RENRETEC }
    barcodeItem ?: throw RuntimeException("データの取得に失敗しました")

    // Malformed Base64 fails here with IllegalArgumentException, before any image decoding is
    // tried.
    val barcodeBytes = Base64.decode(barcodeItem.imgBarcode, Base64.DEFAULT)

    return RenretecViewData(
        barcode = BitmapFactory.decodeByteArray(
            barcodeBytes,
            0,
            barcodeBytes.size
        ) ?: throw RuntimeException("failed barcode generate"),
        totalPriceText = this.cvsList.billAmountTotal.formatAmount(),
        priceText = this.cvsList.billAmount.formatAmount(),
        feeText = this.cvsList.cvsSettlementFees.formatAmount(),
        deadLine = LocalDate.parse(this.cvsList.cvsPaymentDeadline).formatDate(),
        cvsImages = this.cvsList.monthlyCvsPayments
            .filter { it.cvsType == CvsPaymentItem.CvsType.RENRETEC }
            .map {
                RenretecCvsImage(
                    imageUrl = it.logo
                )
            },
        otherAmounts = this.cvsList.otherAmounts.map { it.toOtherAmountModel() }
    )
}

fun OtherAmount.toOtherAmountModel(): OtherAmountViewData =
    OtherAmountViewData(
        name = name,
        amountText = amount.formatAmount()
    )

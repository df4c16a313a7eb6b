package renretec

import android.graphics.Bitmap

/**
 * 支払い情報の表示データ
 */
data class RenretecViewData(
    val barcode: Bitmap,
    val totalPriceText: String,
    val priceText: String,
    val feeText: String,
    val deadLine: String,
    val cvsImages: List<RenretecCvsImage>,
    val otherAmounts: List<OtherAmountViewData>,
)

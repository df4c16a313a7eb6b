/*
 * Defines a closed set of navigation destinations, each a parcelable singleton holding a route
 * string, so a destination can be put in an Intent or Bundle and matched exhaustively in a when.
 */
package `in`.thebase.base.bnpl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MoveToPage(
    val route: String,
): Parcelable {
    // 後払い詳細画面へ遷移
    @Parcelize
    object BnplDetail: MoveToPage("bnplDetail/billMonth")

    // 入金手段切り替え画面へ遷移
    @Parcelize
    object PaymentChange: MoveToPage("paymentChange")

    // 口座振り替えの申請をした画面へ遷移
    @Parcelize
    object AccountTransferRequest: MoveToPage("accountTransferRequest")

    // 口座振り替えの申請完了画面へ遷移
    @Parcelize
    object AccountTransferRequestCompletionScreen: MoveToPage("accountTransferRequestCompletion")

    // コンビニ払い設定画面へ遷移
    @Parcelize
    object CvsSelection: MoveToPage("cvsSelection")

    @Parcelize
    object Renretec: MoveToPage("renretec")

    @Parcelize
    object DailyYamazakiPayment: MoveToPage("dailyYamazakiPayment")
}

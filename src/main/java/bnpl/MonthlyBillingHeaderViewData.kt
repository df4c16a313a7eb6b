package bnpl

import java.time.YearMonth

/**
 * 月毎の支払い情報のヘッダのViewデータ<br/><br/>
 * [billMonth] 支払い月
 * [isArrears] 不足残が存在するか
 */
data class MonthlyBillingHeaderViewData(
    val billMonth: YearMonth,
    val isArrears: Boolean
)

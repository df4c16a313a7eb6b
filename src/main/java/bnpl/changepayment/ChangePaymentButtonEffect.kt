package bnpl.changepayment

import m0.d2_2

/**
 * Same body as ChangePaymentSheetOpenEffect. It needs a coroutine because it suspends.
 */
suspend fun (d2_2).ChangePaymentButtonEffect() {
    k()
}

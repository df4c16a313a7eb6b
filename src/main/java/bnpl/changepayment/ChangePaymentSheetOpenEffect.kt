package bnpl.changepayment

import m0.d2_2

/**
 * Only calls k() on the receiver. Being suspend, it must run inside a coroutine.
 */
suspend fun (d2_2).ChangePaymentSheetOpenEffect() {
    k()
}

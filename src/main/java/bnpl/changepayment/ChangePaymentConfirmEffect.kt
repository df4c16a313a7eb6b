package bnpl.changepayment

import m0.d2_2

/**
 * Same body as the other two effects. It only delegates to k().
 */
suspend fun (d2_2).ChangePaymentConfirmEffect() {
    k()
}

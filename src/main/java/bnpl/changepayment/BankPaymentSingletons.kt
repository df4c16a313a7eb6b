/*
 * Holds a single shared composable lambda that renders PreviewCvsUsed.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object BankPaymentSingletons {
    val content: @Composable () -> Unit = {
        PreviewCvsUsed()
    }
}

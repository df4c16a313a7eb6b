/*
 * Holds a single shared composable lambda that renders PreviewCvsNotUsed.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object ChangePaymentSingletons {
    val content: @Composable () -> Unit = {
        PreviewCvsNotUsed()
    }
}

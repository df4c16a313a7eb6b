/*
 * Holds a composable lambda that just renders PreviewPaymentStatusUsed via the nested
 * PaymentStatusUsedContent object.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PaymentStatusUsedSingletons {
    val content: @Composable () -> Unit = {
        PaymentStatusUsedContent.Content()
    }

    object PaymentStatusUsedContent {
        @Composable
        fun Content() {
            PreviewPaymentStatusUsed()
        }
    }
}

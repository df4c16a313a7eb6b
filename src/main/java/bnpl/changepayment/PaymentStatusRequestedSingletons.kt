/*
 * Stores a composable lambda that renders PreviewPaymentStatusRequested through a nested object,
 * ready to be passed as a preview component.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PaymentStatusRequestedSingletons {
    val content: @Composable () -> Unit = {
        PaymentStatusRequestedContent.Content()
    }

    object PaymentStatusRequestedContent {
        @Composable
        fun Content() {
            PreviewPaymentStatusRequested()
        }
    }
}

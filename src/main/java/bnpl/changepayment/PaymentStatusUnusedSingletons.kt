/*
 * Stores a composable lambda that renders PreviewPaymentStatusUnused through a nested object,
 * ready to be passed as a preview component.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PaymentStatusUnusedSingletons {
    val content: @Composable () -> Unit = {
        PaymentStatusUnusedContent.Content()
    }

    object PaymentStatusUnusedContent {
        @Composable
        fun Content() {
            PreviewPaymentStatusUnused()
        }
    }
}

/*
 * Exposes PreviewBankTransferRequested as a stored composable lambda, routed through a nested
 * object, so it can serve as a preview component value.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object BankTransferRequestedSingletons {
    val content: @Composable () -> Unit = {
        BankTransferRequestedContent.Content()
    }

    object BankTransferRequestedContent {
        @Composable
        fun Content() {
            PreviewBankTransferRequested()
        }
    }
}

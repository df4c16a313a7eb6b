/*
 * Stores a composable lambda that renders PreviewBankTransferNotUsed through a nested object, so
 * it can be held as a plain value.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object BankTransferNotUsedSingletons {
    val content: @Composable () -> Unit = {
        BankTransferNotUsedContent.Content()
    }

    object BankTransferNotUsedContent {
        @Composable
        fun Content() {
            PreviewBankTransferNotUsed()
        }
    }
}

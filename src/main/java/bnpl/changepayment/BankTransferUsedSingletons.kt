/*
 * Holds a composable lambda that simply renders PreviewBankTransferUsed by way of the nested
 * BankTransferUsedContent object.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object BankTransferUsedSingletons {
    val content: @Composable () -> Unit = {
        BankTransferUsedContent.Content()
    }

    object BankTransferUsedContent {
        @Composable
        fun Content() {
            PreviewBankTransferUsed()
        }
    }
}

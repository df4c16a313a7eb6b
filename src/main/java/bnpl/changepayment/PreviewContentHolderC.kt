/*
 * Holds a composable lambda that renders PreviewBankTransferFailed when invoked.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PreviewContentHolderC {
  val content: @Composable () -> Unit = { PreviewBankTransferFailed() }
}

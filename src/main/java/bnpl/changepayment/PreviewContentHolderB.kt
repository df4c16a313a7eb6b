/*
 * Holds a composable lambda that renders PreviewBankTransferRequesting when invoked.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PreviewContentHolderB {
  val content: @Composable () -> Unit = { PreviewBankTransferRequesting() }
}

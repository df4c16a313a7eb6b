/*
 * Holds a composable lambda that renders PreviewNoticeBankTransfer when invoked.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PreviewContentHolderD {
  val content: @Composable () -> Unit = { PreviewNoticeBankTransfer() }
}

/*
 * Holds a composable lambda that renders PreviewPaymentMethodSectionD when invoked.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PreviewContentHolderA {
  val content: @Composable () -> Unit = { PreviewPaymentMethodSectionD() }
}

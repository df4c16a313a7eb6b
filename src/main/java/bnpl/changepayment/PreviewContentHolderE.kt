/*
 * Holds a composable lambda that renders PreviewRegisteredBank when invoked.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object PreviewContentHolderE {
  val content: @Composable () -> Unit = { PreviewRegisteredBank() }
}

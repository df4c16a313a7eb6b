/*
 * Holds a single shared composable lambda that renders PreviewPaymentMethodSectionB.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object ErrorStateSingletons {
    val content: @Composable () -> Unit = {
        PreviewPaymentMethodSectionB()
    }
}

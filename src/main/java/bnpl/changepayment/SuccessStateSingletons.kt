/*
 * Holds a single shared composable lambda that renders PreviewPaymentMethodSectionC.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object SuccessStateSingletons {
    val content: @Composable () -> Unit = {
        PreviewPaymentMethodSectionC()
    }
}

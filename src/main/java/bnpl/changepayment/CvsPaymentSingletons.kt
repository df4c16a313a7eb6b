/*
 * Holds a single shared composable lambda that renders PreviewPaymentMethodSectionA.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object CvsPaymentSingletons {
    val content: @Composable () -> Unit = {
        PreviewPaymentMethodSectionA()
    }
}

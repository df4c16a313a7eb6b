/*
 * Exposes PreviewCvsButton as a stored composable lambda value.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object ChangePaymentDebugComposables {
    val content: @Composable () -> Unit = {
        PreviewCvsButton()
    }
}

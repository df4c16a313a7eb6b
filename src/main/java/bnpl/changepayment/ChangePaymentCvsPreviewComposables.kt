/*
 * Exposes PreviewCvsPaymentStatus as a stored composable lambda value.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

object ChangePaymentCvsPreviewComposables {
    val content: @Composable () -> Unit = { PreviewCvsPaymentStatus() }
}

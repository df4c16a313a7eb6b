/*
 * Holds a composable lambda rendering BillHistoryList for billingDetailItemPreviewData.
 */
package bnpl

import androidx.compose.runtime.Composable

object BillingDetailItemPreview {
    val content: @Composable () -> Unit = {
        BillHistoryList()
    }
}

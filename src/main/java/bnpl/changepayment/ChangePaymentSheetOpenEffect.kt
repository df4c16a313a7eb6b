/*
 * Hides the receiver sheet through the suspending hide(), so run it from a coroutine.
 */
package bnpl.changepayment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun (SheetState).ChangePaymentSheetOpenEffect() {
    hide()
}

/*
 * Suspends until the receiver sheet's hide() call returns; needs a coroutine caller.
 */
package bnpl.changepayment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun (SheetState).ChangePaymentConfirmEffect() {
    hide()
}

/*
 * Hides the receiver sheet; hide() suspends, so call this from a coroutine.
 */
package bnpl.changepayment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun (SheetState).ChangePaymentButtonEffect() {
    hide()
}

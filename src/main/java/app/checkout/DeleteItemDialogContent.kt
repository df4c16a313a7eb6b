/*
 * Draws the body of a confirmation dialog for deleting a cart item: a message, then cancel and
 * delete buttons aligned to the right. Cancel calls the close listener. Delete calls the confirm
 * listener with the shop, cart and cart-line ids that were fixed when the object was built. Delete
 * does not call the close listener, so hiding the dialog after a removal is up to whoever handles
 * the confirm call.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `in`.thebase.base.cart.R

class DeleteItemDialogContent(
    private val onCloseConfirmRemoveItemDialogListener: () -> Unit,
    private val onClickConfirmRemoveItemListener: (String, String, String) -> Unit,
    private val shopId: String,
    private val cartId: String,
    private val cartLineId: String
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 32.dp, bottom = 12.dp)
        ) {
            Text(
                text = stringResource(id = R.string.cart_confirm_delete_item)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Arrangement.End pushes both buttons to the right edge, and cancel is declared first,
            // so delete is the rightmost button.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                Button(
                    onClick = { invokeDismiss(onCloseConfirmRemoveItemDialogListener) }
                ) { CartComposables.cancelButton(this) }
                // The ids are passed in the order shopId, cartId, cartLineId to match the
                // listener's parameter order, so swapping any two of them would target the wrong
                // line.
                Button(
                    onClick = {
                        invokeConfirmRemove(
                            onClickConfirmRemoveItemListener,
                            shopId,
                            cartId,
                            cartLineId
                        )
                    }
                ) { CartComposables.deleteButton(this) }
            }
        }
    }

    private fun invokeDismiss(onCloseConfirmRemoveItemDialogListener: () -> Unit) {
        onCloseConfirmRemoveItemDialogListener.invoke()
    }

    private fun invokeConfirmRemove(
        onClickConfirmRemoveItemListener: (String, String, String) -> Unit,
        shopId: String,
        cartId: String,
        cartLineId: String
    ) {
        onClickConfirmRemoveItemListener.invoke(shopId, cartId, cartLineId)
    }
}

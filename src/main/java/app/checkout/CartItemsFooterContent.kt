/*
 * Renders the cart list footer by passing the view data's item history, with the item-click and
 * close callbacks, straight to showItemHistory.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.checkout.viewdata.CheckoutCartListViewData

class CartItemsFooterContent(
    private val viewData: CheckoutCartListViewData,
    private val onItemClick: (String) -> Unit,
    private val onClose: () -> Unit
) {
    @Composable
    fun LazyItemScope.renderFooter(index: Int) {
        showItemHistory(viewData.itemHistory, onItemClick, onClose)
    }
}

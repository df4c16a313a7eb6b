/*
 * Renders every cart in the view data inside one lazy list item. Each cart goes to renderCartItem
 * together with the same shared click, buy and remove-confirm callbacks.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.checkout.viewdata.CheckoutCartListViewData
import app.checkout.viewdata.CheckoutCartViewData

class CartItemsListContent(
    private val viewData: CheckoutCartListViewData,
    private val onItemClick: (CheckoutCartViewData) -> Unit,
    private val onShopClick: (String) -> Unit,
    private val onCartClick: (String) -> Unit,
    private val onBuyClick: (String, String, String, Long) -> Unit,
    private val onRemoveConfirm: (String, String, String) -> Unit
) {
    @Composable
    fun LazyItemScope.renderItems(index: Int) {
        // Carts are drawn in the order of viewData.carts, and an empty list draws nothing.
        for (item in viewData.carts) {
            renderCartItem(
                onItemClick,
                onShopClick,
                onCartClick,
                onBuyClick,
                onRemoveConfirm,
                item
            )
        }
    }
}

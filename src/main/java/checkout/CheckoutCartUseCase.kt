/*
 * Adapts CheckoutCartRepository for checkout cart screens: most methods forward to a single
 * repository call and return its result unchanged. updateCartLineQuantity first finds the cart and
 * line in a list the caller already holds, then sends an edited copy of that line.
 * replaceCartInList works only in memory, swapping a cart into a new list by id.
 */
package checkout

import app.checkout.CheckoutCartRepository
import com.jaltavia.cart.models.AbleToOrdersResponse
import com.jaltavia.cart.models.AppliCart
import com.jaltavia.cart.models.AppliCartResponse
import com.jaltavia.cart.models.CartsPurchasableQuantitiesResponse
import com.jaltavia.cart.models.CartsResponse
import `in`.thebase.base.model.cart.OpaqueToken

class CheckoutCartUseCase(private val checkoutCartRepository: CheckoutCartRepository) {
    suspend fun updateCartLineQuantity(
        appliCartList: List<AppliCart>,
        shopId: String,
        cartId: String,
        cartLineId: String,
        quantity: Long
    ): AppliCartResponse {
        // The first cart whose id matches is used; if none matches, a RuntimeException is thrown
        // before any repository call is made.
        val appliCart = appliCartList.firstOrNull { it.id == cartId }
            ?: throw RuntimeException("cart not found in cartList")
        val targetLine = appliCart.cartLines.firstOrNull { it.id == cartLineId }
            ?: throw RuntimeException("cartItem not found in cart")
        // Only quantity changes on the copy and it is not range-checked here, so zero or negative
        // values reach the repository as given.
        val updatedLine = targetLine.copy(quantity = quantity)
        return checkoutCartRepository.putCartLine(updatedLine, shopId, cartId, cartLineId)
    }

    suspend fun removeCartLine(
        shopId: String,
        cartId: String,
        cartLineId: String
    ): AppliCartResponse {
        return checkoutCartRepository.deleteCartLine(shopId, cartId, cartLineId)
    }

    suspend fun removeCartLines(
        shopId: String,
        cartId: String,
        cartLineIds: List<String>
    ): Boolean {
        return checkoutCartRepository.deleteCartLines(shopId, cartId, cartLineIds)
    }

    suspend fun fetchAbleToOrders(): AbleToOrdersResponse {
        return checkoutCartRepository.getAbleToOrders()
    }

    suspend fun fetchCarts(): CartsResponse {
        return checkoutCartRepository.getCarts()
    }

    suspend fun fetchPurchasableQuantities(): CartsPurchasableQuantitiesResponse {
        return checkoutCartRepository.getCartsPurchasableQuantities()
    }

    suspend fun fetchOpaqueToken(): OpaqueToken {
        return checkoutCartRepository.createAppUserCustomer()
    }

    suspend fun getShopXAccountId(shopId: String): String? {
        // Returns null when config, its twitter part or twitterId is absent.
        return checkoutCartRepository.getShopConfig(shopId).config?.twitter?.twitterId
    }

    fun replaceCartInList(
        appliCartList: List<AppliCart>,
        newAppliCart: AppliCart
    ): List<AppliCart> {
        val newAppliCartList = ArrayList(appliCartList)
        // Every element with a matching id is replaced in place; e.g. ids [a, b, a] with a new
        // cart a gives [new, b, new]. With no match the copy equals the input, and the caller's
        // list is never changed.
        newAppliCartList.replaceAll { appliCart ->
            if (appliCart.id == newAppliCart.id) {
                newAppliCart
            } else {
                appliCart
            }
        }
        return newAppliCartList
    }
}

package app.domain

import app.checkout.CheckoutCartRepository

/**
 * The number of items in the cart: fetched from the cart API (and stored), or stored after the
 * cart screen has counted it.
 */
class CartAmountUseCase(private val checkoutCartRepository: CheckoutCartRepository) {

    suspend fun getAmount(): Int = checkoutCartRepository.getCount()

    fun setCartCount(amount: Int) {
        checkoutCartRepository.setCartAmount(amount)
    }
}

/*
 * Pairs a cart amount with an optional web cart error.
 */
package app.cart

import com.jaltavia.cart.models.WebCartError

class CartAmountResult(
    val amount: Int,
    val error: WebCartError?,
)

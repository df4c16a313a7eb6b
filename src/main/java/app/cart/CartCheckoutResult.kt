/*
 * Three checkout outcomes, each with an optional web cart error; Redirect and Checkout also hold a
 * purchase URL.
 */
package app.cart

import com.jaltavia.cart.models.WebCartError
import `in`.thebase.base.model.cart.PurchaseUrl

sealed class CartCheckoutResult(
    val error: WebCartError?
) {
    class Failure(error: WebCartError?) : CartCheckoutResult(error)

    class Redirect(
        val purchaseUrl: PurchaseUrl,
        error: WebCartError?
    ) : CartCheckoutResult(error)

    class Checkout(
        val purchaseUrl: PurchaseUrl,
        error: WebCartError?
    ) : CartCheckoutResult(error)
}

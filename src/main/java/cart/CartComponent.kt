package cart

import `in`.thebase.base.cart.CheckoutCartActivity
import `in`.thebase.base.cart.CheckoutCartWebViewActivity

/**
 * Injects the cart screens (the cart list and the shop's checkout web view); built once by the
 * application through Factory.
 */
interface CartComponent {
    fun inject(activity: CheckoutCartActivity)

    fun inject(activity: CheckoutCartWebViewActivity)

    interface Factory {
        fun create(): CartComponent
    }
}

package `in`.thebase.base.cart.injection

import cart.CartComponent

/**
 * Hands out the cart component that the cart screens inject themselves from.
 */
interface CartComponentProvider {
    fun cartComponent(): CartComponent
}

package shop

import app.follow.shops.TorsaLorItemsFragment

/**
 * Injects the followed shops' item list; built once by the application through Factory.
 */
interface ShopComponent {
    fun inject(fragment: TorsaLorItemsFragment)

    interface Factory {
        fun create(): ShopComponent
    }
}

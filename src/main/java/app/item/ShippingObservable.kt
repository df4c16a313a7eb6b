package app.item

import app.navigation.AppNavigator

class ShippingObservable(private val navigator: AppNavigator) : androidx.databinding.a_2() {
    /**
     * Calling dispose has no effect; nothing is released here.
     */
    fun dispose() {
    }

}

/*
 * Data-binding observable that holds a navigator and has an empty dispose hook.
 */
package app.item

import app.navigation.AppNavigator

class ShippingObservable(private val navigator: AppNavigator) : androidx.databinding.BaseObservable() {
    fun dispose() {
    }

}

/*
 * Opens the shop last set by the new-arrivals fetch when the empty-state view is clicked.
 */
package app.newarrival

import android.view.View
import app.navigation.AppNavigator

class NoItemViewModel(private val navigator: AppNavigator) {

  private var selectedShopId: String? = null

  fun onShopClick(v: View?) {
    // A click before any id is set does nothing.
    selectedShopId?.let {
      navigator.openShop(it)
    }
  }

  fun setSelectedShopId(shopId: String?) {
    selectedShopId = shopId
  }
}

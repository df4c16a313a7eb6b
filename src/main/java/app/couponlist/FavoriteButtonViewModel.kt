/*
 * Guards favorite clicks. When favorites are available, an add is forwarded only for an item not
 * yet favorited, and a remove only for a favorited one, each with the itemId, to
 * FavoriteActionListener. A null itemId sends nothing.
 */
package app.couponlist

import android.view.View
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper

class FavoriteButtonViewModel(statusManager: SessionHelper,
                              favManager: ItemFlagStore,
                              navigator: AppNavigator,
                              private val actionListener: FavoriteActionListener
) : FavoriteViewModel2(statusManager, favManager, navigator, actionListener) {

  /**
   * The same listener is also passed to the parent as its select listener.
   */
  interface FavoriteActionListener : FavoriteViewModel2.FavoriteSelectListener {
    fun onAddFavorite(itemId: String)
    fun onRemoveFavorite(itemId: String)
  }

  override fun onFavoriteClick(v: View?) {
    if (!isFavAvailable) {
      return
    }

    if (favorited) {
      return
    }

    itemId?.let { actionListener.onAddFavorite(it) }
  }

  override fun onUnfavoriteClick(v: View) {
    if (!isFavAvailable) {
      return
    }

    if (!favorited) {
      return
    }

    itemId?.let { actionListener.onRemoveFavorite(it) }
  }
}

/*
 * Injects an ItemDetailNavigator view; obtained from ActivityComponent.createViewInjector with a
 * ViewModule.
 */
package app.di2

import itemdetail.ItemDetailNavigator

interface ViewInjector {
    fun injectView(view: ItemDetailNavigator)

}

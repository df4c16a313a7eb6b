/*
 * Wraps a single FavoriteTab value used as bottom navigation data.
 */
package app.order

data class BottomNavigationViewData(
    val type: FavoriteTab
)

/*
 * Pairs each home grid entry with a string resource and a drawable resource.
 */
package app.home.ui

import `in`.thebase.base.R

internal enum class HomeGridItem(val textResource: Int,  val imageResource: Int) {
    FAVORITE(R.string.home_grid_favorite_item, R.drawable.ic_favorite),
    HISTORY(R.string.home_grid_history_item, R.drawable.ic_loupe),
}

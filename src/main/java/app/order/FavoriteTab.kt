/*
 * Enumerates four tabs, each tagged with a private Int from 0 to 3.
 */
package app.order

enum class FavoriteTab(private val type: Int) {
    Home(0),
    Follow(1),
    Favorite(2),
    Others(3),
}

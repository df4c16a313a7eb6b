package injection

import search.SearchComponent

/**
 * Hands out the search component that the shop-search screens inject themselves from.
 */
interface SearchComponentProvider {
    fun searchComponent(): SearchComponent
}

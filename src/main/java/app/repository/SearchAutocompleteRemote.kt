/*
 * Turns the remote autocomplete response for a keyword into one flat list of suggestion items.
 * search posts the keyword, and buildResults appends keyword suggestions, then mall categories,
 * then shops, in that order. Mall category facets are resolved through MallCategoryLookup with the
 * realm manager and filtered by a depth limit read from a remote string. A null response or null
 * facets yields an empty list rather than an error.
 */
package app.repository

import app.deeplink.AppLog
import app.fcm.ShareLinkHelper
import app.realm.MallCategoryRealmManager
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.SearchResponse
import `in`.thebase.base.models.FacetMallCategoryItem
import `in`.thebase.base.models.FacetShopItem
import `in`.thebase.base.models.FacetSuggestWordItem
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.Shop
import io.reactivex.Observable

class SearchAutocompleteRemote(
    private val baseClient: BaseClient,
    private val mallCategoryRealmManager: MallCategoryRealmManager,
) {

    fun search(keyword: String?): Observable<List<SearchAutocompleteItem>> {
        return baseClient.postSearchAutocomplete(keyword)
            .flatMapObservable { response ->
                buildResults(keyword, response)
            }
    }

    private fun buildResults(
        keyword: String?,
        response: SearchResponse.PostSearchAutocompleteResponse?,
    ): Observable<List<SearchAutocompleteItem>> {
        val list = mutableListOf<SearchAutocompleteItem>()
        // When the response or its facets are null, the also block is skipped and the stream still
        // emits the empty list.
        response
            ?.facets
            ?.also { facets ->
                list += mapKeywords(keyword, facets.keyword)
                list += mapMallCategories(facets.mallCategory)
                list += mapShops(keyword, facets.shop)
            }
        return Observable.just(list)
    }

    private fun mapKeywords(
        keyword: String?,
        list: List<FacetSuggestWordItem>,
    ): List<SearchAutocompleteItem> {
        // Each suggested word is paired with the keyword the user typed.
        return list.map { SearchAutocompleteItem(keyword, it.word) }
    }

    private fun mapMallCategories(
        list: List<FacetMallCategoryItem>,
    ): List<SearchAutocompleteItem> {
        val items: MutableList<SearchAutocompleteItem> = mutableListOf()
        val depthLimitString = ShareLinkHelper.getRemoteString("mall_category_limit_depth")
        // A value that does not parse as an integer is logged and the limit falls back to 0, so
        // only categories of depth 0 or less are kept.
        val depthLimit = try {
            depthLimitString.toInt()
        } catch (e: NumberFormatException) {
            AppLog.logError(e)
            0
        }

        for (item in list) {
            val count = item.count
            val text = item.word
            val category = MallCategoryLookup.findMallCategory(
                realmManager = mallCategoryRealmManager,
                id = item.id,
            )

            // Facet ids with no matching category are dropped rather than emitted without one.
            if (category == null) {
                continue
            }

            // The comparison is inclusive: with a limit of 2, a depth-2 category is kept and a
            // depth-3 one is skipped.
            if (category.depth <= depthLimit) {
                items.add(SearchAutocompleteItem(text, count, category))
            }
        }

        return items
    }

    private fun mapShops(
        keyword: String?,
        facets: List<FacetShopItem>,
    ): List<SearchAutocompleteItem> {
        // Shop items carry the typed keyword together with a Shop built from the facet's id and
        // name.
        return facets.map {
            SearchAutocompleteItem(
                keyword,
                it.count,
                Shop(it.id, it.name),
            )
        }
    }
}

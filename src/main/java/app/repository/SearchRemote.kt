/*
 * Calls the item and shop search endpoints through BaseClient, in current and legacy forms, and
 * turns each single response into a one-item Observable of SearchResult or SearchResultShops. Each
 * public method unpacks SearchFiltering into positional arguments and sends only the mall
 * category's id. The private converters turn a null response or a missing list into an empty
 * result with a zero count instead of an error.
 */
package app.repository

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.SearchResponse
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.SearchResult
import `in`.thebase.base.models.SearchResultShops
import `in`.thebase.base.models.Shop
import io.reactivex.Observable

class SearchRemote(
    private val baseClient: BaseClient
) {
    private fun toSearchResult(
        response: SearchResponse.PostSearchItemsResponse?,
        searchFiltering: SearchFiltering
    ): Observable<SearchResult> {
        // Example: a response whose items is null but whose hitsCount is 42 gives count 0 and an
        // empty list. The same filtering object is attached on both branches.
        return if (response?.items != null) {
            Observable.just(SearchResult(response.hitsCount, response.items, searchFiltering))
        } else {
            Observable.just(SearchResult(0, emptyList<Item>(), searchFiltering))
        }
    }

    /**
     * Uses the same null handling as toSearchResult, but shop results carry no filtering.
     */
    private fun toSearchResultShops(
        response: SearchResponse.PostSearchShopsResponse?
    ): Observable<SearchResultShops> {
        return if (response?.shops != null) {
            Observable.just(SearchResultShops(response.hitsCount, response.shops))
        } else {
            Observable.just(SearchResultShops(0, emptyList<Shop>()))
        }
    }

    /**
     * Passes treatment and page through unchanged. Unlike the legacy item search, it sends no
     * operation type or campaign.
     */
    fun searchItems(
        searchFiltering: SearchFiltering,
        treatment: Long,
        page: Int
    ): Observable<SearchResult> {
        return baseClient.postSearchItems(
            searchFiltering.keyword, searchFiltering.mallCategory.id, searchFiltering.maxPrice,
            searchFiltering.minPrice, searchFiltering.inStockType, searchFiltering.searchSortType, treatment, page
        )
            .flatMapObservable { response -> toSearchResult(response, searchFiltering) }
    }

    fun searchItemsLegacy(
        searchOperationType: SearchOperationType,
        searchFiltering: SearchFiltering,
        page: Int
    ): Observable<SearchResult> {
        return baseClient.postSearchItemsLegacy(
            searchOperationType,
            searchFiltering.keyword,
            searchFiltering.mallCategory.id,
            searchFiltering.maxPrice,
            searchFiltering.minPrice,
            searchFiltering.inStockType,
            searchFiltering.campaign,
            searchFiltering.searchSortType,
            page
        )
            .flatMapObservable { response -> toSearchResult(response, searchFiltering) }
    }

    /**
     * Shop searches send only the keyword, category id and sort type; the price and stock fields
     * of SearchFiltering are not sent.
     */
    fun searchShops(
        searchFiltering: SearchFiltering,
        treatment: Long,
        page: Int
    ): Observable<SearchResultShops> {
        return baseClient.postSearchShops(
            searchFiltering.keyword, searchFiltering.mallCategory.id, searchFiltering.searchSortType, treatment, page
        )
            .flatMapObservable { response -> toSearchResultShops(response) }
    }

    fun searchShopsLegacy(
        searchFiltering: SearchFiltering,
        page: Int
    ): Observable<SearchResultShops> {
        return baseClient.postSearchShopsLegacy(
            searchFiltering.keyword,
            searchFiltering.mallCategory.id,
            searchFiltering.searchSortType,
            page
        )
            .flatMapObservable { response -> toSearchResultShops(response) }
    }
}

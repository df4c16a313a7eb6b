/*
 * Chooses between the legacy and current search endpoints of SearchRemote on each call, using
 * flags read from RemoteConfigRepository at the moment the method is invoked.
 */
package app.repository

import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.models.SearchResult
import `in`.thebase.base.models.SearchResultShops
import io.reactivex.Observable

class SearchRepository(
    private val remote: SearchRemote,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    fun searchItems(
        searchOperationType: SearchOperationType,
        searchFiltering: SearchFiltering,
        page: Int
    ): Observable<SearchResult> {
        // When isPaymentEnabled is true, the legacy item search runs with the operation type.
        // Otherwise the current one runs with minVersionCode as its treatment value.
        return if (remoteConfigRepository.isPaymentEnabled) {
            remote.searchItemsLegacy(searchOperationType, searchFiltering, page)
        } else {
            remote.searchItems(searchFiltering, remoteConfigRepository.minVersionCode, page)
        }
    }

    fun searchShops(
        searchFiltering: SearchFiltering,
        page: Int
    ): Observable<SearchResultShops> {
        // Shop searches follow isShippingEnabled instead and pass maxVersionCode as their
        // treatment value.
        return if (remoteConfigRepository.isShippingEnabled) {
            remote.searchShopsLegacy(searchFiltering, page)
        } else {
            remote.searchShops(searchFiltering, remoteConfigRepository.maxVersionCode, page)
        }
    }
}

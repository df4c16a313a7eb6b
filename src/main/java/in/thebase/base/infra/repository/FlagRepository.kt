/*
 * Delegates to the remote config fetcher for a forced fetch-and-activate, a fetch-if-stale, and
 * the last fetch time.
 */
package `in`.thebase.base.infra.repository

import app.config2.RemoteConfigFetcher

class FlagRepository(
    private val dataStore: RemoteConfigFetcher
) {
    suspend fun isFeatureEnabled(): Boolean = dataStore.forceFetchAndActivate()
    suspend fun isOptedIn(): Boolean = dataStore.fetchIfStale()
    val cacheTimestamp: Long get() = dataStore.getLastFetchTimeMillis()
}

/*
 * Serves trend keywords from the network at most once per calendar day and otherwise from the
 * local database. The constructor compares the stored load time with now to set needsRemoteFetch.
 * A successful non-empty fetch stores the time, replaces the stored keywords and clears the flag,
 * so later calls on the same instance read locally. The flag is set only at construction and after
 * a fetch, so an instance still alive after midnight keeps reading the local copy.
 */
package app.trend

import app.util.isNullOrEmpty
import io.reactivex.schedulers.Schedulers
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GarviVioResponse
import `in`.thebase.base.repository.trend_keyword.GarviVioDatabase
import io.reactivex.Single
import prefs.AppPrefs
import java.util.Calendar
import java.util.Date
import java.util.UUID

class GarviVioRepository(
    private val baseClient: BaseClient,
    private val database: GarviVioDatabase,
    private val prefManager: AppPrefs,
) {
    /**
     * True means the next observeTrendKeywords call goes to the network.
     */
    private var needsRemoteFetch = true

    init {
        val garviVioLoadDateInPref = prefManager.garviVioLoadDate
        val garviVioLoadCalendar = Calendar.getInstance()
            .apply {
                timeInMillis = garviVioLoadDateInPref
            }
        val currentDate = Calendar.getInstance()
        needsRemoteFetch = isDifferentDay(garviVioLoadCalendar, currentDate)
    }

    fun observeTrendKeywords(): Single<GarviVioResponse> {
        return if (needsRemoteFetch) {
            fetchFromRemote()
        } else {
            getFromLocal()
        }
    }

    private fun fetchFromRemote(): Single<GarviVioResponse> {
        return baseClient.getTrendKeywords()
            .map {
                // Caching runs inside map, on whatever thread delivers the network result.
                cacheTrendKeywords(it)
                it
            }
    }

    private fun getFromLocal(): Single<GarviVioResponse> {
        return Single.fromCallable { database.garviVioStore().getTrendKeywords() }
            .subscribeOn(Schedulers.io())
            .map { GarviVioResponse(trendKeywords = it) }
    }

    private fun cacheTrendKeywords(garviVioResponse: GarviVioResponse) {
        // An empty or null result leaves the previous cache, the stored time and the flag as they
        // were, so the next call fetches again.
        if (garviVioResponse.trendKeywords.isNullOrEmpty()) {
            return
        }
        prefManager.setGarviVioLoadDate(Date(System.currentTimeMillis()).time)
        database.garviVioStore().clear()
        // Each keyword gets a fresh random uuid before it is saved.
        garviVioResponse.trendKeywords.forEach { it.uuid = UUID.randomUUID().toString() }
        database.garviVioStore().saveTrendKeywords(garviVioResponse.trendKeywords)
        needsRemoteFetch = false
    }

    /**
     * Day 365 of one year against day 1 of the next differs on YEAR, so the first check already
     * returns true.
     */
    private fun isDifferentDay(c1: Calendar, c2: Calendar): Boolean {
        return when {
            c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR) -> true
            c1.get(Calendar.MONTH) != c2.get(Calendar.MONTH) -> true
            c1.get(Calendar.DAY_OF_YEAR) != c2.get(Calendar.DAY_OF_YEAR) -> true
            else -> false
        }
    }
}

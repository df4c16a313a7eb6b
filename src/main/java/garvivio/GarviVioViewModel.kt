/*
 * Loads trending keywords from the repository on a background thread and publishes a non-empty
 * result through LiveData on the main thread. Opening a keyword saves it to search history,
 * navigates to a search for it, and logs an analytics event with its position. Load subscriptions
 * are collected in one composite. The loading flag is set only by startLoading and is reset when a
 * fetch starts.
 */
package garvivio

import android.os.Bundle

import analytics.AnalyticsManager

import app.analytics2.EventNameBuilder
import app.deeplink.AppLog
import app.navigation.AppNavigator
import app.repository.SearchHistoryRepository
import app.trend.GarviVioRepository

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import `in`.thebase.base.api.responses.GarviVioResponse
import `in`.thebase.base.models.SearchHistory
import `in`.thebase.base.models.GarviVio

import io.reactivex.CompletableObserver
import io.reactivex.Scheduler

class GarviVioViewModel(private val garviVioRepository: GarviVioRepository,
                            private val searchHistoryRepository: SearchHistoryRepository,
                            private val navigator: AppNavigator) {

    private var isLoading: Boolean = false
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * RxJava's newThread scheduler starts a fresh thread for each subscription's work.
     */
    private val workScheduler: Scheduler = io.reactivex.schedulers.Schedulers.newThread()
    val trendKeywords: MutableLiveData<List<GarviVio>> = MutableLiveData()

    fun isLoading(): Boolean {
        return isLoading
    }

    private fun onTrendKeywordsLoaded(response: GarviVioResponse) {
        // A null or empty response keeps the previous value, so observers are not told about an
        // empty list.
        if (!response.trendKeywords.isNullOrEmpty()) {
            this.trendKeywords.setValue(response.trendKeywords)
        }
    }

    private fun logError(e: Throwable) {
        AppLog.logFatal(e)
    }

    fun fetchTrendKeywords() {
        // The flag is cleared when a fetch starts, not when it finishes.
        this.isLoading = false

        val disposable = garviVioRepository.observeTrendKeywords()
                .subscribeOn(workScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onTrendKeywordsLoaded(it) },
                        { logError(it) })

        disposables.add(disposable)
    }

    /**
     * The history save is started without waiting for it, so navigation and logging happen right
     * away even if the save fails.
     */
    fun openGarviVio(garviVio: GarviVio, index: Int) {
        // the save result is ignored
        searchHistoryRepository.saveSearchHistory(null, SearchHistory(garviVio.keyword))
            .subscribe(object: CompletableObserver {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}

                })

        navigator.openTrendSearch(garviVio.keyword)

        val eventName = EventNameBuilder.buildEventNameWithOption("search", "trend")

        val bundle = Bundle()
        bundle.putString("keyword", garviVio.keyword)
        // Sends the zero-based row index under the no key, so a tap on the first keyword logs 0.
        bundle.putInt("no", index)
        AnalyticsManager.logEvent(eventName, bundle)
    }

    fun startLoading() {
        this.isLoading = true
    }
}

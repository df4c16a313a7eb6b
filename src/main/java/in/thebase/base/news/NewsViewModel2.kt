/*
 * Loads one tab of the news feed page by page and publishes it through LiveData as a flat list of
 * items, with pinned sections and date headers. fetchData picks a since/until window and calls the
 * service endpoint for the tab on the IO dispatcher. buildItems, buildNewsItemsWithDate and
 * toItemViewModel then convert the response, updating shared paging state: the oldest timestamp,
 * the last header date, the loaded items and the end flag. reset clears that state so the next
 * fetchData starts from the newest page. Bus events reach handleEvent only after subscribe and
 * until dispose.
 */
package `in`.thebase.base.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.news.BlogNewsItem
import app.news.CouponNewsItem
import app.news.EmergencyNewsItem
import app.news.ItemsNewsItem
import app.news.NewsBriraRaItem
import app.news.NewsDateSection
import app.news.NewsMessageItem
import app.news.NewsSalesStartItem
import app.news.PinnedNewsSection
import app.news.PublicNewsItem
import app.news.ReplyingReviewNewsItem
import app.news.RestockingNewsItem
import app.news.ReviewNewsItem
import app.news.ShippingNewsItem
import app.news.IxveNorItemAdNewsItem
import app.news.IxveNorShopAdNewsItem
import app.news.TimelineDateSection

import app.navigation.AppNavigator
import result.NewsResult
import app.news2.NewsFeedService
import app.notify.SessionHelper
import app.ui.recycler.ListItemModel
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.CountEvent
import app.deeplink.DateUtils
import app.deeplink.Event
import common.NewsReloadEvent
import common.RefreshFinishedEvent
import app.deeplink.ShopFollowState
import app.deeplink.ZeroCountState
import widget.NewsCategory
import notice.NewsTabType
import prefs.AppPrefs

import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.responses.PostNewsGetNewsResponse
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.models.News

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * contentType picks the service endpoint, which empty and error LiveData receive updates (DEFAULT
 * shares the base news ones), the header class and the unread-count handling.
 */
class NewsViewModel2(
    private val basePrefManager: AppPrefs,
    private val navigator: AppNavigator,
    private val newsUseCase: NewsFeedService,
    private val statusManager: SessionHelper,
    private val apiErrorHandler: ApiErrorHandler,
    private val contentType: NewsTabType
) : ViewModel() {

    /**
     * Date of the most recently emitted header; zeros mean none yet, so the first item always gets
     * a header.
     */
    private var lastYear = 0
    private var lastMonth = 0
    private var lastDay = 0

    /**
     * Set when the server reports a non-omitted response or returns no news; blocks further
     * fetches until reset.
     */
    private var reachedEnd = false
    /**
     * Keeps fetchData from starting a second request while one is running.
     */
    private var isFetching = false
    /**
     * Created time in seconds of the last item converted, used as the next page's upper bound;
     * MAX_VALUE means nothing is loaded, so the current time is used instead.
     */
    private var oldestCreated = Long.MAX_VALUE
    /**
     * Every item already converted, so items repeated across pages are filtered out by equality.
     */
    private val allLoadedNews: MutableList<News> = mutableListOf()
    /**
     * Reused for every item, so each date calculation overwrites its time.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Millis of the latest fetch, used to decide whether a header date is today.
     */
    private var currentReferenceTime: Long = DateUtils.currentMillis()

    private val _newsResult = MutableLiveData<NewsResult>()
    val newsResultLive: LiveData<NewsResult> = _newsResult

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoadingLive: LiveData<Boolean> = _isLoading

    private val _isEmptyBaseNews = MutableLiveData<Boolean>()
    val isEmptyBaseNewsLive: LiveData<Boolean> = _isEmptyBaseNews

    private val _isEmptyTimeline = MutableLiveData<Boolean>()
    val isEmptyTimelineLive: LiveData<Boolean> = _isEmptyTimeline

    private val _baseNewsError = MutableLiveData<Throwable?>()
    val baseNewsErrorLive: LiveData<Throwable?> = _baseNewsError

    private val _timelineError = MutableLiveData<Throwable?>()
    val timelineErrorLive: LiveData<Throwable?> = _timelineError

    // Timeline RefreshState
    private val _timelineRefresh = MutableLiveData<Boolean>()
    val timelineRefreshingLive: LiveData<Boolean> = _timelineRefresh

    /**
     * clear disposes the subscriptions but leaves the container usable, so subscribe can be called
     * again after dispose.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call adds another subscription, so calling it twice without dispose handles every event
     * twice.
     */
    fun subscribe() {
        compositeDisposable.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleEvent(it)
                }
        )
    }

    fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * ShopFollowState only shows the refresh indicator on the timeline tab, NewsReloadEvent resets
     * any tab, and other events are ignored.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is ShopFollowState -> if (contentType == NewsTabType.TIMELINE) _timelineRefresh.postValue(true)
            is NewsReloadEvent -> onTimelineRefresh()
            is RefreshFinishedEvent -> hideTimelineRefreshing()
        }
    }

    fun fetchData() {
        // Silent no-op while a request is running or after the last page.
        if (reachedEnd || isFetching) return
        // Without registration, loading is posted as true and no request is made.
        if (statusManager.needsRegistration()) {
            _isLoading.postValue(true)
            return
        }

        _isLoading.postValue(false)

        val currentTime = DateUtils.currentSeconds()
        // Seconds are kept for the request; the millis copy feeds isSameDayAsReference.
        currentReferenceTime = currentTime * 1_000L

        val since = newsUseCase.fromTimestamp(currentTime)
        // Upper bound is the smaller of now and the oldest loaded item, e.g. now 1000 and oldest
        // 900 gives until 900; on the first page oldestCreated is MAX_VALUE, so until is now.
        val until = if (currentTime > oldestCreated) oldestCreated else currentTime

        // Set before launch so a call arriving before the coroutine runs returns early.
        isFetching = true
        viewModelScope.launch {
            try {
            withContext(Dispatchers.IO) {
                try {
                    val response = when (contentType) {
                        NewsTabType.DEFAULT -> newsUseCase.fetchNews(since, until)
                        NewsTabType.TIMELINE -> newsUseCase.fetchTimeline(since, until)
                        NewsTabType.BASE_NEWS -> newsUseCase.fetchBaseNews(since, until)
                    }
                    // No posted result yet counts as empty, so the response is treated as the
                    // first page.
                    onResponse(response, _newsResult.value?.isEmpty ?: true)
                } catch (error: RetrofitException) {
                    onError(error)
                }
            }
            } finally {
                // Runs on success, failure or cancellation, so later fetches are never blocked for
                // good.
                isFetching = false
            }
        }
    }

    /**
     * True only on the base news tab when the caller passes false.
     */
    fun isBaseNewsAndDisabled(enabled: Boolean): Boolean {
        return contentType == NewsTabType.BASE_NEWS && !enabled
    }

    private fun onTimelineRefresh() {
        reset()
    }

    private fun hideTimelineRefreshing() {
        _timelineRefresh.postValue(false)
    }

    /**
     * The result is posted even when empty; the empty flag goes to the timeline LiveData only for
     * TIMELINE, otherwise to the base news one.
     */
    private fun onResponse(response: PostNewsGetNewsResponse, isEmpty: Boolean) {
        val newsResult = buildItems(response, isEmpty)
        if (newsResult.isEmpty) {
            if (NewsTabType.TIMELINE == contentType) {
                _isEmptyTimeline.postValue(true)
            } else {
                _isEmptyBaseNews.postValue(true)
            }
        }
        _newsResult.postValue(newsResult)
    }

    /**
     * Errors follow the same tab routing as empty flags and are also logged through AppLog.
     */
    private fun onError(error: RetrofitException) {
        if (NewsTabType.TIMELINE == contentType) {
            _timelineError.postValue(error)
        } else {
            _baseNewsError.postValue(error)
        }
        AppLog.logFatal(error)
    }

    /**
     * Clears flags, errors, header date, cursor and loaded items, then posts an empty result with
     * reachedEnd false.
     */
    fun reset() {
        _isLoading.postValue(statusManager.needsRegistration())
        _isEmptyBaseNews.postValue(false)
        _isEmptyTimeline.postValue(false)
        _baseNewsError.postValue(null)
        _timelineError.postValue(null)
        lastYear = 0
        lastMonth = 0
        lastDay = 0
        reachedEnd = false
        isFetching = false
        oldestCreated = Long.MAX_VALUE
        allLoadedNews.clear()
        _newsResult.postValue(NewsResult(false, listOf()))
    }

    private fun buildItems(response: PostNewsGetNewsResponse, isFirstPage: Boolean): NewsResult {
        // A non-omitted response is treated as the whole remaining feed, so paging stops.
        if (!response.isOmitted) reachedEnd = true
        val listItems = mutableListOf<ListItemModel>()

        // Only the first page records the read time (request.to, or 0 when absent) for the base
        // news or timeline tab, and adds pinned items.
        if (isFirstPage) {
            val readTimeMillis = response.request?.to ?: 0L
            when (contentType) {
                NewsTabType.BASE_NEWS -> {
                    basePrefManager.setReadNewsTimeTemp(readTimeMillis)
                    basePrefManager.syncReadNewsTime()
                }

                NewsTabType.TIMELINE -> {
                    basePrefManager.setReadTimelineTimeTemp(readTimeMillis)
                    basePrefManager.syncReadTimelineTime()
                }

                else -> {}
            }
            if (contentType.isShowEmergency() && response.pinnedNews.isNotEmpty()) {
                listItems.add(PinnedNewsSection(1))
                listItems.addAll(response.pinnedNews.map { toItemViewModel(it) })
            }
        }

        // Already loaded items are skipped; each remaining item expands to an optional date header
        // plus its own item.
        if (response.news.isNotEmpty()) {
            listItems.addAll(
                response.news
                    .filter { it !in allLoadedNews }
                    .map { buildNewsItemsWithDate(it) }
                    .flatten()
            )
        } else {
            reachedEnd = true
        }

        // ItemsNewsItem and NewsSalesStartItem receive their list index minus one, e.g. position 3
        // passes 2; other items are untouched.
        listItems.forEachIndexed { index, listItem ->
            when (listItem.start) {
                ItemsNewsItem.viewType -> (listItem as ItemsNewsItem).trackItem(index - 1)
                NewsSalesStartItem.viewId -> (listItem as NewsSalesStartItem).updateClickAction(
                    index - 1
                )
            }
        }

        return NewsResult(reachedEnd, listItems)
    }

    /**
     * Header state persists across pages, so a page continuing the previous day adds no new
     * header. Items dated the 5th, 5th and 4th give header, item, item, header, item.
     */
    private fun buildNewsItemsWithDate(news: News): List<ListItemModel> {
        val itemList = mutableListOf<ListItemModel>()
        calendar.timeInMillis = news.created * 1_000L
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so one is added to get months 1 to 12.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        var isSameDate = false

        if (year != lastYear || month != lastMonth || day != lastDay) {
            isSameDate = isSameDayAsReference(year, month, day)
            val dateModel = createDateHeader(isSameDate, month, day)
            itemList.add(dateModel)
            lastYear = year
            lastMonth = month
            lastDay = day
        }

        itemList.add(toItemViewModel(news))
        return itemList
    }

    /**
     * The timeline tab uses TimelineDateSection; every other tab uses NewsDateSection.
     */
    private fun createDateHeader(isSameDate: Boolean, month: Int, day: Int): ListItemModel {
        return when (contentType) {
            NewsTabType.TIMELINE -> TimelineDateSection(1, isSameDate, month, day)
            else -> NewsDateSection(1, isSameDate, month, day)
        }
    }

    /**
     * Base news posts a zero CountEvent and stores zero unread; timeline posts ZeroCountState;
     * DEFAULT does nothing.
     */
    fun markAsRead() {
        if (contentType == NewsTabType.BASE_NEWS) {
            AppEventBus.post(CountEvent(0))
            basePrefManager.setUnreadShopNewsCount(0)
        } else if (contentType == NewsTabType.TIMELINE) {
            AppEventBus.post(ZeroCountState(0))
        }
    }

    /**
     * Converting an item records it as loaded and moves the paging cursor to its created time.
     * Pinned items are converted before regular news, so the cursor ends on the last regular item,
     * or on the last pinned item when the page has no news. Unlisted categories become
     * PublicNewsItem.
     */
    private fun toItemViewModel(news: News): ListItemModel {
        allLoadedNews.add(news)
        oldestCreated = news.created

        return when (news.category) {
            NewsCategory.COUPON -> CouponNewsItem(1, navigator, news)
            NewsCategory.NEW_ITEM -> ItemsNewsItem(1, navigator, news)
            NewsCategory.SHOP_PUSH_SHOP_AD -> IxveNorShopAdNewsItem(1, navigator, news)
            NewsCategory.SHOP_PUSH_ITEM_AD -> IxveNorItemAdNewsItem(1, navigator, news)
            NewsCategory.BLOG -> BlogNewsItem(1, navigator, news)
            NewsCategory.SHIPPING -> ShippingNewsItem(1, navigator, news)
            NewsCategory.RESTOCKING -> RestockingNewsItem(1, navigator, news)
            NewsCategory.REVIEW -> ReviewNewsItem(1, navigator, news)
            NewsCategory.REPLYING_REVIEW -> ReplyingReviewNewsItem(1, navigator, news)
            NewsCategory.MESSAGE -> NewsMessageItem(1, navigator, news)
            NewsCategory.SALES_START -> NewsSalesStartItem(1, navigator, news)
            NewsCategory.AUTO_DISTRIBUTE_COUPON -> NewsBriraRaItem(1, navigator, news)
            NewsCategory.EMERGENCY -> EmergencyNewsItem(1, navigator, news)
            else -> PublicNewsItem(1, navigator, news)
        }
    }

    /**
     * Uses its own Calendar rather than the shared one, and compares calendar dates in the default
     * time zone.
     */
    private fun isSameDayAsReference(year: Int, month: Int, day: Int): Boolean {
        val refCalendar = Calendar.getInstance().apply {
            timeInMillis = currentReferenceTime
        }
        val refYear = refCalendar.get(Calendar.YEAR)
        val refMonth = refCalendar.get(Calendar.MONTH) + 1
        val refDay = refCalendar.get(Calendar.DAY_OF_MONTH)
        return year == refYear && month == refMonth && day == refDay
    }

    /**
     * Passes its arguments straight to NewsViewModel2 and casts without checking modelClass, so it
     * fits only requests for this view model.
     */
    class ViewModelFactory(
        private val basePrefManager: AppPrefs,
        private val navigator: AppNavigator,
        private val newsUseCase: NewsFeedService,
        private val statusManager: SessionHelper,
        private val apiErrorHandler: ApiErrorHandler,
        private val contentType: NewsTabType
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewsViewModel2(
                basePrefManager,
                navigator,
                newsUseCase,
                statusManager,
                apiErrorHandler,
                contentType
            ) as T
        }
    }
}

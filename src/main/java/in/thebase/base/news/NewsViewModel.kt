/*
 * Loads the pinned news and the blog articles together, at construction and on every refresh, and
 * publishes the result as one NewsUiState on a StateFlow that the screen collects. Row taps turn a
 * link into a Uri and post it to LiveData for the host to open, or post an unsupported-link event.
 * onPause writes what was shown into AppPrefs. clearDisposables cancels pending loads but leaves
 * the container usable, while onCleared disposes it for good.
 */
package `in`.thebase.base.news

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.news.compose.BlogNewsViewData
import app.news.compose.PinnedNewsViewData
import app.news2.NewsFeedService
import app.notify.SessionHelper
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import prefs.AppPrefs

/**
 * The PAY ID news tab: the pinned news and the latest blog articles, and the links their rows open.
 */
class NewsViewModel(
    private val newsUseCase: NewsFeedService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val basePrefManager: AppPrefs,
    private val statusManager: SessionHelper,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts as loading and empty, so the first frame shows a spinner before the load from init
     * returns.
     */
    private val _uiState = MutableStateFlow<NewsUiState>(NewsUiState.Empty(isLoading = true, isRefreshing = false))
    val uiState: StateFlow<NewsUiState> = _uiState

    private val _pinnedNewsLinks = MutableLiveData<Uri?>()
    val pinnedNewsLinks: LiveData<Uri?> = _pinnedNewsLinks

    private val _blogNewsLinks = MutableLiveData<Uri>()
    val blogNewsLinks: LiveData<Uri> = _blogNewsLinks

    private val _unsupportedLinkEvents = MutableLiveData<Unit>()
    val unsupportedLinkEvents: LiveData<Unit> = _unsupportedLinkEvents

    /**
     * Building the view model, through the factory for example, starts the network load at once.
     */
    init {
        load(refreshing = false)
    }

    fun onRefresh() {
        load(refreshing = true)
    }

    private fun load(refreshing: Boolean) {
        // A Success state keeps its rows while reloading. With refreshing true, isLoading becomes
        // false and isRefreshing true, so only the pull indicator shows. Any other state becomes
        // Empty.
        _uiState.value = when (val state = _uiState.value) {
            is NewsUiState.Success -> state.copy(isLoading = !refreshing, isRefreshing = refreshing)
            else -> NewsUiState.Empty(isLoading = !refreshing, isRefreshing = refreshing)
        }
        // zip waits for both requests. If either one fails, the whole load goes to the error
        // handler, even when the other succeeded.
        disposables.add(
            Single.zip(newsUseCase.fetchPinnedNews(), newsUseCase.fetchBlogNews()) { pinned, blog ->
                val pinnedNews = pinned.pinnedNews.firstOrNull()?.let {
                    PinnedNewsViewData(it.title.orEmpty(), it.body.orEmpty(), it.link.orEmpty(), it.hash.orEmpty())
                }
                val blogNewsList = blog.blogNews.map { BlogNewsViewData(it.title, it.body, it.link, it.timestamp) }
                // The flag is written on every successful load, before the new state is posted.
                basePrefManager.setPinnedNewsExist(pinnedNews != null)
                // With no pinned news and no articles the state is Empty, never a Success with
                // nothing in it.
                if (pinnedNews == null && blogNewsList.isEmpty()) {
                    NewsUiState.Empty(isLoading = false, isRefreshing = false)
                } else {
                    NewsUiState.Success(pinnedNews, blogNewsList, isLoading = false, isRefreshing = false)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _uiState.value = it }, { error ->
                    AppLog.logError(error)
                    // The error replaces any earlier Success, so rows shown before are dropped in
                    // favour of the retry panel.
                    _uiState.value = NewsUiState.Error(isLoading = false, isRefreshing = false, error = error)
                })
        )
    }

    fun onPinnedNewsClick(news: PinnedNewsViewData) {
        // An empty link posts null, so observers must accept a null Uri.
        _pinnedNewsLinks.value = news.link.takeIf { it.isNotEmpty() }?.let(Uri::parse)
    }

    /**
     * Articles open by their link; a row without a usable web or app link reports it instead.
     */
    fun onBlogNewsClick(news: BlogNewsViewData) {
        val uri = Uri.parse(news.link)
        if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) {
            _unsupportedLinkEvents.value = Unit
        } else {
            _blogNewsLinks.value = uri
        }
    }

    /**
     * Leaving the tab marks what it showed as read: the newest article's time, and no unread PAY ID news.
     */
    fun onPause() {
        // Only a Success state is recorded. Empty and Error leave the prefs untouched.
        val state = _uiState.value as? NewsUiState.Success ?: return
        // For timestamps 100, 300 and 200, 300 is stored. With no articles no time is written, but
        // the unread count is still cleared.
        state.blogNewsList.maxOfOrNull { it.timestamp }?.let { basePrefManager.setReadPayIdNewsTime(it) }
        basePrefManager.clearUnreadPayIdNewsCount()
    }

    fun clearDisposables() {
        // clear cancels running loads but accepts new ones, so onRefresh can still run afterwards.
        disposables.clear()
    }

    override fun onCleared() {
        // dispose makes the container reject later additions, which fits because the view model is
        // finished here.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Lets a ViewModelProvider build NewsViewModel with its four dependencies. create returns a
     * NewsViewModel whatever modelClass asks for, hence the unchecked cast.
     */
    class PayIdNewsViewModelFactory(
        private val newsUseCase: NewsFeedService,
        private val remoteConfigRepository: RemoteConfigRepository,
        private val basePrefManager: AppPrefs,
        private val statusManager: SessionHelper,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NewsViewModel(newsUseCase, remoteConfigRepository, basePrefManager, statusManager) as T
    }
}

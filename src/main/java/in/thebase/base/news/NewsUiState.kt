/*
 * Describes the news screen as empty, failed or loaded, and every state carries loading and
 * refreshing flags, so the screen can show progress over whatever it already displays.
 */
package `in`.thebase.base.news

import app.news.compose.BlogNewsViewData
import app.news.compose.PinnedNewsViewData

sealed interface NewsUiState {
    val isLoading: Boolean
    val isRefreshing: Boolean

    data class Empty(
        override val isLoading: Boolean,
        override val isRefreshing: Boolean,
    ) : NewsUiState

    data class Error(
        override val isLoading: Boolean,
        override val isRefreshing: Boolean,
        val error: Throwable?,
    ) : NewsUiState

    data class Success(
        val pinnedNews: PinnedNewsViewData?,
        val blogNewsList: List<BlogNewsViewData>,
        override val isLoading: Boolean,
        override val isRefreshing: Boolean
    ) : NewsUiState
}

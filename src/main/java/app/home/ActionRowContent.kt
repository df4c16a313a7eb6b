/*
 * Wraps ItemListsSection as a lazy-list item lambda, so the home data and the refresh and retry
 * callbacks captured at construction are passed on each composition.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home2.HomeViewData

internal class ActionRowContent(
    private val homeViewData: HomeViewData,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
) : @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope) {
        ItemListsSection(
            data = homeViewData,
            onRefresh = onRefresh,
            onRetry = onRetry,
        )
    }
}

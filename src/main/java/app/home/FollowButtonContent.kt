/*
 * Wraps ShopSection as a lazy-list item lambda, capturing the home data and the shop, retry and
 * follow callbacks at construction.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home2.HomeViewData

internal class FollowButtonContent(
    private val homeViewData: HomeViewData,
    private val onShopClick: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onFollowClick: (String) -> Unit,
) : @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope) {
        ShopSection(
            data = homeViewData,
            onShopClick = onShopClick,
            onRetry = onRetry,
            onFollowClick = { id -> onFollowClick(id) },
        )
    }
}

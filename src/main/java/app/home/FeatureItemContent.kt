/*
 * Wraps FeatureSection as a lazy-list item lambda holding the home data and click callback, so the
 * section receives the same values on every composition of that item.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home2.HomeViewData
import `in`.thebase.base.models.Feature

internal class FeatureItemContent(
    private val homeViewData: HomeViewData,
    private val onFeatureClick: (Feature) -> Unit,
) : @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope) {
        FeatureSection(
            data = homeViewData,
            onFeatureClick = onFeatureClick,
        )
    }
}

package app.deeplink

import android.content.Context
import `in`.thebase.base.R
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchSortType

/** Maps search enums to display labels used in the filter UI. */
object SearchLabelFormatter {

    /**
     * Human-readable sort label for the search filter panel.
     * [kind] picks the label for [SearchSortType.NEWEST] (item or missing kind vs. other kinds).
     */
    fun getSortLabel(
        context: Context,
        searchSortType: SearchSortType,
        kind: SearchFiltering.FilteringKind?
    ): String = when (searchSortType) {
        SearchSortType.SCORE -> context.getString(R.string.search_filtering_sort_score)
        SearchSortType.FAVORITES_COUNT -> context.getString(R.string.search_filtering_sort_fav)
        SearchSortType.FOLLOWER_COUNT -> context.getString(R.string.search_filtering_sort_follower)
        SearchSortType.NEWEST -> when (kind) {
            null, SearchFiltering.FilteringKind.ITEM -> context.getString(R.string.search_filtering_sort_newest)
            else -> context.getString(R.string.search_filtering_sort_newest_shop)
        }
    }

    /** Human-readable stock filter label for the search filter panel. */
    fun getStockLabel(context: Context, inStockType: InStockType): String = when (inStockType) {
        InStockType.ONLY_IN_STOCK -> context.getString(R.string.search_filtering_stock_in_stock)
        InStockType.ALL -> context.getString(R.string.search_filtering_stock_all)
    }
}

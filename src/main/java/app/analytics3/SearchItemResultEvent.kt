/*
 * Builds the "searchItemResult" event from an item search's filters and results. Each override
 * copies one value into the inherited bundle and returns the same builder, so callers can chain
 * them in any order. Null input is skipped throughout, leaving that key absent. Several setters
 * also drop values that add nothing to the record: an all-categories selection, prices below zero
 * and an empty keyword list.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder
import app.order.RequestUuid
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchViaLogData

class SearchItemResultEvent : AnalyticsEventBuilder() {

    override fun getEventName(): String = EVENT_NAME

    override fun setSearchVia(searchVia: SearchViaLogData?): AnalyticsEventBuilder {
        searchVia?.let {
            bundle.putString(SEARCH_VIA, it.getViaName())
        }
        return this
    }

    override fun setMallCategory(mallCategory: MallCategory?): AnalyticsEventBuilder {
        mallCategory?.let {
            var mallCategory: MallCategory? = it
            // An all-categories selection is treated like null, so no category id is written.
            if (it.isAll) mallCategory = null
            mallCategory?.let { mallCategory ->
                bundle.putInt(MALL_CATEGORY_ID, mallCategory.id)
            }
        }
        return this
    }

    override fun setSearchResultUniqueId(searchResultUniqueId: RequestUuid?): AnalyticsEventBuilder {
        searchResultUniqueId?.let {
            bundle.putString(SEARCH_RESULT_UNIQUE_ID, it.uuid)
        }
        return this
    }

    override fun setSort(sort: String?): AnalyticsEventBuilder {
        sort?.let {
            bundle.putString(SORT, it)
        }
        return this
    }

    override fun setMaxPrice(maxPrice: Long?): AnalyticsEventBuilder {
        maxPrice?.let {
            // Only zero or more is logged: -1 writes nothing, while 0 writes 0. The same rule
            // holds for the minimum price below.
            if (it > -1L) bundle.putLong(MAX_PRICE, it)
        }
        return this
    }

    override fun setMinPrice(minPrice: Long?): AnalyticsEventBuilder {
        minPrice?.let {
            if (it > -1L) bundle.putLong(MIN_PRICE, it)
        }
        return this
    }

    override fun setOnlyInStock(onlyInStock: InStockType?): AnalyticsEventBuilder {
        onlyInStock?.let {
            // The when covers both InStockType constants: ALL is logged as 0 and ONLY_IN_STOCK as
            // 1.
            bundle.putInt(ONLY_IN_STOCK, when (it) {
                InStockType.ALL -> 0
                InStockType.ONLY_IN_STOCK -> 1
            })
        }
        return this
    }

    override fun setRelatedKeywords(relatedKeywords: List<String>?): AnalyticsEventBuilder {
        relatedKeywords?.let {
            var relatedKeywords: List<String>? = it
            // An empty list is treated like null. A non-empty list is copied into an ArrayList
            // because putStringArrayList takes that type.
            if (it.isEmpty()) relatedKeywords = null
            relatedKeywords?.let { relatedKeywords ->
                bundle.putStringArrayList(RELATED_KEYWORDS, ArrayList(relatedKeywords))
            }
        }
        return this
    }

    override fun setHitsCount(hitsCount: Int?): AnalyticsEventBuilder {
        hitsCount?.let {
            bundle.putInt(HITS_COUNT, it)
        }
        return this
    }

    /**
     * Logs which search variant ran. A null flag writes nothing and true writes "legacy". False
     * writes "spring2021", or "spring2021_" plus the treatment when one is given; for example,
     * false with 3 gives "spring2021_3".
     */
    fun setSearchType(isUseLegacyApi: Boolean?, treatment: Long?): AnalyticsEventBuilder {
        if (isUseLegacyApi == null) return this
        val defaultSearchType = "legacy"
        val experimentalGroupSearchType = "spring2021"
        val searchType = if (isUseLegacyApi) defaultSearchType else experimentalGroupSearchType
        // Only the non-legacy branch takes the treatment suffix, so legacy ignores any treatment.
        if (isUseLegacyApi || treatment == null) {
            bundle.putString(SEARCH_TYPE, searchType)
        } else {
            bundle.putString(SEARCH_TYPE, "${searchType}_$treatment")
        }
        return this
    }

    private companion object {
        const val EVENT_NAME = "searchItemResult"

        const val SEARCH_VIA = "search_via"
        const val MALL_CATEGORY_ID = "mall_category_id"
        const val SEARCH_RESULT_UNIQUE_ID = "search_result_unique_id"
        const val SORT = "sort"
        const val MAX_PRICE = "max_price"
        const val MIN_PRICE = "min_price"
        const val ONLY_IN_STOCK = "only_in_stock"
        const val RELATED_KEYWORDS = "related_keywords"
        const val HITS_COUNT = "hits_count"
        const val SEARCH_TYPE = "search_type"
    }
}

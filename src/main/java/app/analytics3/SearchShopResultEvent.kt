/*
 * Builds the "searchShopResult" event for a shop search. It uses the same null-skipping, chained
 * setters as the item-result event but has no price or stock filters. Its unique-id key is
 * "shop_search_result_unique_id", and its non-legacy search type is "summer2021".
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder
import app.order.RequestUuid
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchViaLogData

class SearchShopResultEvent : AnalyticsEventBuilder() {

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
            // An all-categories selection writes no category id, the same as passing null.
            if (it.isAll) mallCategory = null
            mallCategory?.let { mallCategory2 ->
                bundle.putInt(MALL_CATEGORY_ID, mallCategory2.id)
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

    override fun setRelatedKeywords(relatedKeywords: List<String>?): AnalyticsEventBuilder {
        relatedKeywords?.let {
            var relatedKeywords: List<String>? = it
            // Empty lists are skipped; the others are copied into an ArrayList for
            // putStringArrayList.
            if (it.isEmpty()) relatedKeywords = null
            relatedKeywords?.let { relatedKeywords2 ->
                bundle.putStringArrayList(RELATED_KEYWORDS, ArrayList(relatedKeywords2))
            }
        }
        return this
    }

    override fun setHitsCount(hitsCount: Int?): AnalyticsEventBuilder {
        // A hits count of 0 is still written; only null is skipped.
        hitsCount?.let {
            bundle.putInt(HITS_COUNT, it)
        }
        return this
    }

    fun setSearchType(isUseLegacyApi: Boolean?, treatment: Long?): AnalyticsEventBuilder {
        // With a null flag, no search_type key is written.
        if (isUseLegacyApi == null) return this
        val defaultSearchType = "legacy"
        val experimentalGroupSearchType = "summer2021"
        val searchType = if (isUseLegacyApi) defaultSearchType else experimentalGroupSearchType
        // Only the non-legacy branch takes the treatment suffix. False with treatment 2 gives
        // "summer2021_2", false with null gives "summer2021", and true gives "legacy" whatever the
        // treatment.
        if (isUseLegacyApi || treatment == null) {
            bundle.putString(SEARCH_TYPE, searchType)
        } else {
            bundle.putString(SEARCH_TYPE, "${searchType}_$treatment")
        }
        return this
    }

    private companion object {
        const val EVENT_NAME = "searchShopResult"

        const val SEARCH_VIA = "search_via"
        const val MALL_CATEGORY_ID = "mall_category_id"
        /**
         * This key differs from the item-result event's, so shop and item search ids land in
         * separate fields.
         */
        const val SEARCH_RESULT_UNIQUE_ID = "shop_search_result_unique_id"
        const val SORT = "sort"
        const val RELATED_KEYWORDS = "related_keywords"
        const val HITS_COUNT = "hits_count"
        const val SEARCH_TYPE = "search_type"
    }
}

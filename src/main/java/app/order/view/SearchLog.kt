package app.order.view

import app.order.RequestUuid
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchViaLogData

/**
 * What a shop search result log sends: the search's request id, which search API served it, the
 * keyword, hit count, related words, where the search came from, category and sort.
 */
data class SearchLog(
    val requestUuid: RequestUuid,
    val shippingEnabled: Boolean,
    val maxVersionCode: Long,
    val keyword: String?,
    val hitsCount: Int?,
    val relatedWords: List<String>?,
    val searchVia: SearchViaLogData?,
    val mallCategory: MallCategory?,
    val sortField: String?
)

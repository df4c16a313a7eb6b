/*
 * Immutable bundle of one search request's id, API selection values, query, result details,
 * filters and sort. Nullable fields may be left unset, while mallCategory, sort and the id are
 * always required.
 */
package app.order.view

import app.order.RequestUuid
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchViaLogData

internal data class SearchItemResultEventViewData(
    val searchResultUniqueId: RequestUuid,
    val useSearchItemsAPiLegacy: Boolean,
    val searchItemsApiTreatment: Long,
    val keyword: String?,
    val hitsCount: Int?,
    val relatedWords: List<String>?,
    val searchVia: SearchViaLogData?,
    val mallCategory: MallCategory,
    val sort: String,
    val onlyInStock: InStockType?,
    val maxPrice: Long?,
    val minPrice: Long?
)

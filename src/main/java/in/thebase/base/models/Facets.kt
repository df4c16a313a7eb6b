/*
 * Groups the keyword, mall category and shop facet lists, each empty when absent.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads mall_category into mallCategory through SerializedName; other lists match property
 * names.
 */
data class Facets(
    val keyword: List<FacetSuggestWordItem> = arrayListOf(),
    @field:SerializedName("mall_category") val mallCategory: List<FacetMallCategoryItem> = arrayListOf(),
    val shop: List<FacetShopItem> = arrayListOf()
)

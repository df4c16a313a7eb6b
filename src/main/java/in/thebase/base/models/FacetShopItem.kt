/*
 * Holds one shop facet keyed by string id; name and count default empty.
 */
package `in`.thebase.base.models

data class FacetShopItem(val id: String, val name: String = "", val count: Int = 0)

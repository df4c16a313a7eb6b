package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.models.Item

import com.google.gson.annotations.SerializedName as c_2

/**
 * This has the same fields as FavoriteFolderIndexResponse, minus isIncludeAllFavoriteItem.
 */
data class FavoriteFolderResponse(
    @field:c_2("id") val id: Int,
    @field:c_2("name") val name: String,
    @field:c_2("item_count") val itemCount: Int,
    @field:c_2("items") val items: List<Item>,
)

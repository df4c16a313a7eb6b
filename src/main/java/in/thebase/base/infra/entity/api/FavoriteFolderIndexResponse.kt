package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.models.Item

import com.google.gson.annotations.SerializedName as c_2

/**
 * itemCount is a field of its own. Nothing here ties it to items.size.
 */
data class FavoriteFolderIndexResponse(
    @field:c_2("id") val id: Int,
    @field:c_2("is_include_all_favorite_item") val isIncludeAllFavoriteItem: Boolean,
    @field:c_2("name") val name: String,
    @field:c_2("item_count") val itemCount: Int,
    @field:c_2("items") val items: List<Item>,
)

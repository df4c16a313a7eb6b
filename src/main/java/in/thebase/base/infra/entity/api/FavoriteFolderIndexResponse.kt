/*
 * One folder in the favorites index: its id, name, item count and items, plus a flag for whether
 * it includes all favorited items.
 */
package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.models.Item

import com.google.gson.annotations.SerializedName

data class FavoriteFolderIndexResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("is_include_all_favorite_item") val isIncludeAllFavoriteItem: Boolean,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("item_count") val itemCount: Int,
    @field:SerializedName("items") val items: List<Item>,
)

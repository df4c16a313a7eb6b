/*
 * A favorite folder with its id, name, item count and items; the count is its own field, not
 * derived from items.
 */
package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.models.Item

import com.google.gson.annotations.SerializedName

data class FavoriteFolderResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("item_count") val itemCount: Int,
    @field:SerializedName("items") val items: List<Item>,
)

/*
 * Gson-mapped flag telling whether the item with item_id is a favorite.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

data class FavoriteStatus(
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("is_favorite")
    val isFavorite: Boolean = false
)

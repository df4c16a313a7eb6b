package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields have defaults, so it can be built without arguments.
 */
data class FavoriteStatus(
    @JsonKey("item_id")
    val itemId: String? = null,
    @JsonKey("is_favorite")
    val isFavorite: Boolean = false
)

/*
 * Folder index response wrapping the favorite_folders list of FavoriteFolderIndexResponse entries.
 */
package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.api.ResponseBase2

import com.google.gson.annotations.SerializedName

data class GetFolderIndexResponse(
    @field:SerializedName("favorite_folders") val favoriteFolders: List<FavoriteFolderIndexResponse>
) : ResponseBase2()

/*
 * Folder response wrapping the favorite_folders list, whose entries carry no all-favorites flag.
 */
package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.api.ResponseBase2

import com.google.gson.annotations.SerializedName

data class GetFolderResponse(
    @field:SerializedName("favorite_folders") val favoriteFolders: List<FavoriteFolderResponse>
) : ResponseBase2()

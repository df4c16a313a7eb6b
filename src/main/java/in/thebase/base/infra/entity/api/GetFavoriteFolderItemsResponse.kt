/*
 * Response for one favorite folder's contents: its id, name and item list, on top of
 * ResponseBase2.
 */
package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item

import com.google.gson.annotations.SerializedName

data class GetFavoriteFolderItemsResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("items") val items: List<Item>
) : ResponseBase2()

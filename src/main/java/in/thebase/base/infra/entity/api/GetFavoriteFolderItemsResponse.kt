package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the nested folder entries, this extends ResponseBase2 and has no itemCount.
 */
data class GetFavoriteFolderItemsResponse(
    @field:c_2("id") val id: Int,
    @field:c_2("name") val name: String,
    @field:c_2("items") val items: List<Item>
) : ResponseBase2()

/*
 * Groups the Gson models for three search replies, each extending ResponseBase2 and adding its own
 * payload fields.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Facets
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName

object SearchResponse {

    data class PostSearchAutocompleteResponse(
        @SerializedName("facets")
        var facets: Facets
    ) : ResponseBase2()

    /**
     * hitsCount and items are parsed independently, and nothing here ties the count to the list
     * size.
     */
    data class PostSearchItemsResponse(
        @SerializedName("hits_count")
        var hitsCount: Int = 0,

        @SerializedName("items")
        var items: List<Item> = emptyList()
    ) : ResponseBase2()

    /**
     * Mirrors the item search shape, with shops in place of items.
     */
    data class PostSearchShopsResponse(
        @SerializedName("hits_count")
        var hitsCount: Int = 0,

        @SerializedName("shops")
        var shops: List<Shop> = emptyList()
    ) : ResponseBase2()
}

package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Facets
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName as c_2

object SearchResponse {

    /**
     * Unlike the search result classes below, facets has no default, so this class has no no-arg
     * constructor.
     */
    data class PostSearchAutocompleteResponse(
        @c_2("facets")
        var facets: Facets
    ) : ResponseBase2()

    /**
     * Every field has a default, so Kotlin also generates a no-arg constructor, and an empty
     * result reads as zero hits.
     */
    data class PostSearchItemsResponse(
        @c_2("hits_count")
        var hitsCount: Int = 0,

        @c_2("items")
        var items: List<Item> = emptyList()
    ) : ResponseBase2()

    data class PostSearchShopsResponse(
        @c_2("hits_count")
        var hitsCount: Int = 0,

        @c_2("shops")
        var shops: List<Shop> = emptyList()
    ) : ResponseBase2()
}

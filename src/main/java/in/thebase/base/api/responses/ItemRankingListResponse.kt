package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName as JsonKey

class ItemRankingListResponse : ResponseBase2() {

    @JsonKey("items")
    var items: List<Item> = emptyList()

    /**
     * Both counters default to 0, which also reads as "no pages or results".
     */
    @JsonKey("current_page")
    var currentPage = 0

    @JsonKey("count")
    var count = 0
}

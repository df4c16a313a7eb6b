/*
 * Paged item-ranking reply holding the items for one page, the current page number and a count.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName

class ItemRankingListResponse : ResponseBase2() {

    @SerializedName("items")
    var items: List<Item> = emptyList()

    @SerializedName("current_page")
    var currentPage = 0

    /**
     * Both numbers start at 0 and keep that value when their keys are missing.
     */
    @SerializedName("count")
    var count = 0
}

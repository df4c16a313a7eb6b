/*
 * Reply listing recommended items from the key recommended_items, starting as an empty mutable
 * list.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName

class PostGetAutoRecommendedItemsResponse : ResponseBase2() {

    @SerializedName("recommended_items")
    var recommendedItems: ArrayList<Item> = arrayListOf()
}

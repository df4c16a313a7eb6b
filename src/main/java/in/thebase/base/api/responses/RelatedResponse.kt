/*
 * Holds the related-items reply, with an item list and a relatedType number from related_type.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName

object RelatedResponse {

    data class RelatedItemsGetItemsResponse(
            var items: List<Item>? = ArrayList(),
            @SerializedName("related_type")
            var relatedType: Int
    ) : ResponseBase2()
}

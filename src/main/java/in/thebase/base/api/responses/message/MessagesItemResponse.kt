/*
 * Wraps one Item read from the item key, alongside the shared ResponseBase2 fields.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName

data class MessagesItemResponse(
    @SerializedName("item")
    val item: Item
) : ResponseBase2()

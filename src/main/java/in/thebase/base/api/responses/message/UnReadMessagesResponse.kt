/*
 * Models a Gson-parsed reply whose unread_messages array becomes a list of UnReadMessage items.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.UnReadMessage
import com.google.gson.annotations.SerializedName

data class UnReadMessagesResponse(
    @field:SerializedName("unread_messages")
    var unreadMessages: List<UnReadMessage>
) : ResponseBase2()

/*
 * Returns the single Message read from the message key for a send request, plus the ResponseBase2
 * fields.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.Message
import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("message")
    val message: Message
) : ResponseBase2()

package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.Message
import com.google.gson.annotations.SerializedName as c_2

/**
 * message is non-null and has no default.
 */
data class SendMessageResponse(
    @c_2("message")
    val message: Message
) : ResponseBase2()

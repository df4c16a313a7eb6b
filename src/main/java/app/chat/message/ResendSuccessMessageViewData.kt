/*
 * Pairs a resent message with its row's list data.
 */
package app.chat.message

import `in`.thebase.base.models.message.Message

data class ResendSuccessMessageViewData(
    val message: Message,
    val messageViewData: MessageListData
)

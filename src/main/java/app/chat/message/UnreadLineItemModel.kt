package app.chat.message

import app.ui.recycler.RecyclerData
import `in`.thebase.base.R

/**
 * Marker row in the message list with no data of its own.
 */
class UnreadLineItemModel : RecyclerData(getUnreadLineId()) {
    companion object {
        private val UNREAD_LINE_ID = R.id.recycler_message_list_data_unread_line
        fun getUnreadLineId() = UNREAD_LINE_ID
    }
}

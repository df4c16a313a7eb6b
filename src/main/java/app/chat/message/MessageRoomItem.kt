/*
 * Wraps a UserRoom as a list row and exposes three observable badge flags for views to follow. The
 * three private flags hold the state, and updateFlags changes them and then recomputes visibility.
 */
package app.chat.message

import androidx.databinding.ObservableBoolean
import app.ui.recycler.RecyclerData
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.message.UserRoom

class MessageRoomItem(val userRoom: UserRoom)
    : RecyclerData(layoutId)  {

    companion object {
        val layoutId = R.id.recycler_message_room_item
    }

    val imageUrlData = ImageUrlData.newInstanceGrid(userRoom.shop.imageFlux, userRoom.shop.logo)
    val noticeVisible: ObservableBoolean = ObservableBoolean(false)
    val unreadVisible: ObservableBoolean = ObservableBoolean(false)
    val replyVisible: ObservableBoolean = ObservableBoolean(false)

    private var isNotice: Boolean = false
    private var isExistUnread: Boolean = false
    private var isReply: Boolean = false

    init {
        // Initial state: unread comes from the room, reply is set when the latest message's
        // ownerType equals 2, and notice starts false.
        updateFlags(isExistUnread = userRoom.isExistUnread, reply = userRoom.message.ownerType == 2)
    }

    // At most one badge is visible: notice first, then unread, then reply.
    private fun updateVisibility() {
        noticeVisible.set(isNotice)
        unreadVisible.set(!isNotice && isExistUnread)
        replyVisible.set(!isNotice && !isExistUnread && isReply)
    }

    /**
     * Each parameter defaults to its current value, so a caller can change one flag, for example
     * updateFlags(notice = true), and keep the other two.
     */
    fun updateFlags(notice: Boolean = isNotice,
                    isExistUnread: Boolean = this.isExistUnread,
                    reply: Boolean = this.isReply) {

        isNotice = notice
        this.isExistUnread = isExistUnread
        isReply = reply
        updateVisibility()
    }
}

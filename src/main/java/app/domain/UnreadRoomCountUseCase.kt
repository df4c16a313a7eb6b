package app.domain

import app.core.UnreadRoomCountTracker
import io.reactivex.Single

/**
 * The number of message rooms with unread messages, for My page.
 */
class UnreadRoomCountUseCase(
    private val unreadRoomCountTracker: UnreadRoomCountTracker
) {

    fun getUnreadRoomCount(): Single<Int> = unreadRoomCountTracker.refresh()
}

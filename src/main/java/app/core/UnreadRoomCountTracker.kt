package app.core

import android.content.Context
import `in`.thebase.base.api.BaseClient
import io.reactivex.Single

/**
 * The unread counts behind the toolbar badges: message rooms with unread messages (from the
 * server, kept after each refresh) and unread notices (the news screen's CountEvent moves that
 * badge).
 */
class UnreadRoomCountTracker(
    private val context: Context,
    private val baseClient: BaseClient
) {
    @Volatile
    private var unreadMessageCount = 0

    @Volatile
    private var unreadNoticeCount = 0

    fun getUnreadMessageCount(): Int = unreadMessageCount

    fun getUnreadNoticeCount(): Int = unreadNoticeCount

    /**
     * Fetches the number of rooms with unread messages and keeps it.
     */
    fun refresh(): Single<Int> =
        baseClient.getMessagesUnReadRoomCount()
            .map { it.unreadRoomCount }
            .doOnSuccess { unreadMessageCount = it }
}

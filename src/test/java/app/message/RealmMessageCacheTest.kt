package app.message

import app.realm.RealmManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Messaging a shop: the text typed in a room is kept in the app's Realm for that room
 * alone, and refreshing the cache drops it.
 */
@RunWith(RobolectricTestRunner::class)
class RealmMessageCacheTest {
    private val cache = RealmMessageCache(RealmManager(), Gson())

    @Test
    fun draftIsKeptPerRoomUntilTheCacheIsRefreshed() {
        cache.saveInputText("room-1", "在庫はありますか")
        cache.saveInputText("room-1", "発送日を教えてください")

        assertEquals("発送日を教えてください", cache.getInputText("room-1"))
        assertEquals("", cache.getInputText("room-2"))

        cache.refreshRealmCache()
        assertEquals("", cache.getInputText("room-1"))
    }
}

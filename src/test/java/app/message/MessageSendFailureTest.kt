package app.message

import app.realm.RealmManager
import com.google.gson.Gson
import `in`.thebase.base.models.message.Message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Messages that failed to send are kept in the app's Realm per room (keyed by room and time, the
 * key that the Realm plugin output of RealmMessageSendFailureData names): a retry of the same
 * message is not kept twice, other rooms are apart, and a removed failure is gone.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSendFailureTest {

    @Test
    fun failuresAreKeptOncePerRoomAndRemoved() = runBlocking {
        val repository = MessageSendFailureRepository(RealmManager(), Gson())
        repository.save(Message(roomUniqueId = "room7", text = "在庫はありますか"))
        repository.save(Message(roomUniqueId = "room7", text = "在庫はありますか"))
        repository.save(Message(roomUniqueId = "room8", text = "発送はいつですか"))

        val failures = repository.getFailures("room7")
        assertEquals(listOf("在庫はありますか"), failures.map { it.message.text })

        repository.removeByKeyAndTime("room7", failures[0].time)
        val deadline = System.currentTimeMillis() + 5000
        while (repository.hasFailures("room7") && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertFalse(repository.hasFailures("room7"))
        assertTrue(repository.hasFailures("room8"))
    }
}

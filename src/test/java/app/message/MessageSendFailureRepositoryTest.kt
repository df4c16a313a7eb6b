package app.message

import app.realm.RealmManager
import com.google.gson.Gson
import `in`.thebase.base.models.message.Message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Retrying a failed send (job 76): a message that could not be sent is kept for its room, and
 * keeping the same message again (a retry that failed too) does not list it twice.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSendFailureRepositoryTest {
    private val repository = MessageSendFailureRepository(RealmManager(), Gson())

    @Test
    fun aFailedMessageIsKeptOncePerRoom() = runBlocking {
        val failed = Message.newInstanceSend(text = "返品できますか", sendTime = 1_700_000_000_000)
            .apply { roomUniqueId = "room-a" }

        repository.save(failed)
        repository.save(failed.copy())

        val kept = repository.getFailures("room-a")
        assertEquals(listOf("返品できますか"), kept.map { it.message.text })
        assertFalse(repository.hasFailures("room-b"))
    }
}

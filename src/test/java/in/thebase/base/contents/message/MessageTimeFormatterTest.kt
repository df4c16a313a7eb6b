package `in`.thebase.base.contents.message

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import `in`.thebase.base.models.message.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/**
 * The time line under each message of a room: a notice says so, a message the server has
 * not yet given an id is still sending, and a posted one shows its month, day and time.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTimeFormatterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun noticeSendingAndPostedMessages() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val sending = Message(text = "こんにちは")
            val posted = Message(id = "m1", text = "こんにちは", posted = 1_700_000_000)

            assertEquals("お知らせ", MessageTimeFormatter.formatMessageDateTime(context, sending, true))
            assertEquals("送信中…", MessageTimeFormatter.formatMessageDateTime(context, sending, false))
            assertEquals("11/15 07:13", MessageTimeFormatter.formatMessageDateTime(context, posted, false))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}

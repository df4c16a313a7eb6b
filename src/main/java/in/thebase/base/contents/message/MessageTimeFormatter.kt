/*
 * Turns a message into the short date label shown next to it.
 */
package `in`.thebase.base.contents.message

import android.content.Context
import app.deeplink.DateUtils.toCalendar
import `in`.thebase.base.R
import `in`.thebase.base.models.message.Message
import java.util.Calendar

class MessageTimeFormatter {

    companion object {
        fun formatMessageDateTime(context: Context, message: Message, notice: Boolean): String {
            // Checks run in order: a notice always shows the notice label, a message with a null
            // or blank id shows the sending label, and only a message with an id shows its posting
            // time.
            return when {
                notice -> context.getString(R.string.message_datetime_notice)
                message.id.isNullOrBlank() -> context.getString(R.string.message_datetime_sending)
                else ->
                    toCalendar(message.posted * 1000L).run {
                        context.getString(
                            R.string.message_datetime,
                            get(Calendar.MONTH) + 1,
                            get(Calendar.DAY_OF_MONTH),
                            get(Calendar.HOUR_OF_DAY),
                            get(Calendar.MINUTE)
                        )
                    }
            }
        }
    }
}

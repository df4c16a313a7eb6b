/*
 * Reports whether the app's notifications are enabled, asking NotificationManagerCompat anew on
 * each call.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationStatus(private val context: Context) {
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}

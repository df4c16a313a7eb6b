/*
 * Supplies notification ids: the constant 1, or a random Int taken from a UUID hash.
 */
package app.push

import java.util.UUID

object NotificationIdProvider {
    fun getFixedNotificationId(): Int {
        return 1
    }

    fun createRandomNotificationId(): Int {
        return UUID.randomUUID().hashCode()
    }
}

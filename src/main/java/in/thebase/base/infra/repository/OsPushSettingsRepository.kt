/*
 * Reports whether the OS allows push notifications by asking NotificationStatus, holding no state
 * of its own.
 */
package `in`.thebase.base.infra.repository

import notification.NotificationStatus

// OS レベルのプッシュ通知権限
class OsPushSettingsRepository(
    private val osPushSettingsDataStore: NotificationStatus
) {
    fun isOsPushEnabled(): Boolean {
        return osPushSettingsDataStore.areNotificationsEnabled()
    }
}

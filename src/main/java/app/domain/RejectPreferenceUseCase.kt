package app.domain

import prefs.AppPrefs

/**
 * Stores whether the user refused the notification permission.
 */
class RejectPreferenceUseCase(private val basePrefManager: AppPrefs) {

    fun setRejected(isRejected: Boolean) {
        basePrefManager.isRejectPermissionPostNotification = isRejected
    }
}

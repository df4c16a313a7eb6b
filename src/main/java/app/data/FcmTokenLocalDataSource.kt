/*
 * Writes and clears the FCM registration id in AppPrefs and wraps each result in a Single of true;
 * hasToken reads the isUniqueKeySet flag instead.
 */
package app.data

import io.reactivex.Single
import prefs.AppPrefs

class FcmTokenLocalDataSource(
        private val prefManager: AppPrefs
) {
    /**
     * The pref write happens when this method is called, not when the returned Single is
     * subscribed.
     */
    fun clearToken(fcmToken: String): Single<Boolean> {
        prefManager.clearFcmRegistrationId()
        return Single.just(true)
    }

    fun hasToken() = prefManager.isUniqueKeySet

    fun saveToken(fcmToken: String): Single<Boolean> {
        prefManager.fcmRegistrationId = fcmToken
        return Single.just(true)
    }
}

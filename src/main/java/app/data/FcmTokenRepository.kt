/*
 * Keeps the FCM token in step between the server and local storage. Delete and update call the
 * server first, and change AppPrefs through the local data source only when the server reports
 * success. register passes straight through. refreshStoredToken re-sends the stored id without
 * changing local state.
 */
package app.data

import io.reactivex.schedulers.Schedulers
import `in`.thebase.base.api.responses.app_users.RegisterResponse
import io.reactivex.Single
import prefs.AppPrefs

class FcmTokenRepository(
        private val remote: FcmTokenRemoteDataSource,
        private val local: FcmTokenLocalDataSource,
        private val prefManager: AppPrefs
) {
    fun deleteToken(fcmToken: String): Single<Boolean> {
        return remote
                .deleteToken(fcmToken)
                .doOnSuccess { success ->
                    if (success) {
                        // Runs as a side effect once the server call succeeds, so the returned
                        // Single still emits the server's flag.
                        local.clearToken(fcmToken).subscribeOn(Schedulers.io()).subscribe()
                    }
                }
    }

    fun hasLocalToken(): Boolean {
        return local.hasToken()
    }

    fun register(): Single<RegisterResponse> {
        return remote.register()
    }

    fun updateToken(fcmToken: String): Single<Boolean> {
        return remote
                .updateToken(fcmToken)
                .doOnSuccess { success ->
                    if (success) {
                        local.saveToken(fcmToken).subscribeOn(Schedulers.io()).subscribe()
                    }
                }
    }

    // Re-sends the stored token to the server; emits false when none is stored.
    fun refreshStoredToken(): Single<Boolean> {
        val fcmToken = prefManager.fcmRegistrationId
        return when {
            fcmToken.isNullOrEmpty() -> Single.just(false)
            else -> remote.updateToken(fcmToken)
        }
    }
}

/*
 * Forwards FCM token calls to BaseClient. Delete and update responses are reduced to their
 * isSuccess flag, and the register response is passed through unchanged.
 */
package app.data

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.app_users.DeleteTokenResponse
import `in`.thebase.base.api.responses.app_users.RegisterResponse
import `in`.thebase.base.api.responses.app_users.UpdateResponse
import io.reactivex.Single

class FcmTokenRemoteDataSource(
        private val apiClient: BaseClient
) {
    fun deleteToken(fcmToken: String): Single<Boolean> {
        return apiClient.deleteToken().map(DeleteTokenResponse::isSuccess)
    }

    fun register(): Single<RegisterResponse> {
        return apiClient.register()
    }

    /**
     * A failed request reaches the caller as a Single error rather than as false.
     */
    fun updateToken(fcmToken: String): Single<Boolean> {
        return apiClient.update(fcmToken).map(UpdateResponse::isSuccess)
    }
}

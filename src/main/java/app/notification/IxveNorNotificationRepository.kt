package app.notification

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.IxveNorNotificationResponse
import io.reactivex.Single as y_2

class IxveNorNotificationRepository(
    private val baseClient: BaseClient
) {
    /**
     * Passes the id straight to BaseClient; nothing here caches or retries.
     */
    fun fetchIxveNorNotification(ixveNorNotificationId:String): y_2<IxveNorNotificationResponse> {
        return baseClient.getIxveNorNotification(ixveNorNotificationId)
    }
}
